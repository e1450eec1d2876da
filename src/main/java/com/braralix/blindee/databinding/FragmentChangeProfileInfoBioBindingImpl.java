/*
 * Drives the bio layout from a ChangeProfileInfoViewModel: the model's isDataChanged flag enables
 * or disables the update button, and its information text fills the edit field. Setting the model,
 * a full invalidation, or a change of the watched flag each sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings consumes those bits under the lock and updates only the affected
 * views.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class FragmentChangeProfileInfoBioBindingImpl extends FragmentChangeProfileInfoBioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views located by id because no expression binds them; slots 0 to 2,
        // the root, edit field and button, are the tagged views cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewValueHint, 4);
        sViewsWithIds.put(R.id.textViewError, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentChangeProfileInfoBioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, matching indexes 0 to 5 in the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChangeProfileInfoBioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, id 0, for the isDataChanged observable; the casts assume
        // the slot layout set up in the static block.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.buttonUpdate.setTag(null);
        this.editTextValue.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a full first binding so the views reflect the model as soon as one is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x4 is enough because it falls inside both the 0x7 and 0x6
                // masks, forcing every bound view to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is rejected with false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the flag and the information text to be read again and the observer
            // to move to the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the flag watched via updateRegistration; other ids
                // report no change.
                return onChangeViewModelIsDataChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataChanged(androidx.databinding.ObservableBoolean ViewModelIsDataChanged, int fieldId) {
        // BR._all: any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the rebind this triggers refreshes the button and
                    // leaves the edit field's text as it is.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags atomically keeps changes made mid-pass from being
            // dropped; they wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsDataChanged = null;
        java.lang.String viewModelInformation = null;
        com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel viewModel = mViewModel;
        boolean viewModelIsDataChangedGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the flag null and the text null, so the button ends up
                // disabled and the edit field empty.
                if (viewModel != null) {
                    // read viewModel.isDataChanged
                    viewModelIsDataChanged = viewModel.isDataChanged();
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel.information
                        viewModelInformation = viewModel.getInformation();
                    }
                }
                // Re-targets the observer at the current flag, or unregisters it for null, so a
                // replaced model's flag stops triggering rebinds.
                updateRegistration(0, viewModelIsDataChanged);


                if (viewModelIsDataChanged != null) {
                    // read viewModel.isDataChanged.get()
                    viewModelIsDataChangedGet = viewModelIsDataChanged.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonUpdate.setEnabled(viewModelIsDataChangedGet);
        }
        // Example: a model change gives dirtyFlags 0x2; 0x2 & 0x6 is nonzero, so the information
        // text read above is written into the edit field.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextValue, viewModelInformation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDataChanged
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
