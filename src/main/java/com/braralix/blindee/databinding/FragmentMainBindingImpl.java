/*
 * Binds the main fragment's layout to a MainFragmentViewModel, whose stateObservable (an
 * ObservableInt) is handed to MainFragmentDataBindingAdapter.observeStates for the animated circle
 * button. setModel and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-registers the observable in
 * slot 0 and calls the adapter. The public constructor finds the views once through mapBindings,
 * and the private constructor casts them into the base class fields.
 */
package com.braralix.blindee.databinding;
import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its index in the bindings array. Index 0 is the root, and index
        // 1, the circle button, has no entry here, so mapBindings finds it by its binding tag
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewProfile, 2);
        sViewsWithIds.put(R.id.imageViewChat, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.searchSettingsBottomSheet, 5);
        sViewsWithIds.put(R.id.searchResultFragmentContainer, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one slot for each index from 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds model.stateObservable once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (com.braralix.base.gui.views.AnimatedCircleButtonView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (com.braralix.blindee.gui.views.SearchSettingsBottomSheet) bindings[5]
            );
        // Clears the binding tag that identified the button; the root's tag is set separately by
        // setRootTag.
        this.animatedCircleButtonView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because executeBindings checks
                // mask 0x7, which includes it, so the whole binding runs again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a setter or observable change has been recorded but
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is recognised; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.braralix.blindee.databinding.viewmodels.MainFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.braralix.blindee.databinding.viewmodels.MainFragmentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model reference as replaced. It falls inside the 0x7 mask, so the
            // next pass re-reads stateObservable from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, registered by updateRegistration(0, ...) in
                // executeBindings, so any other id falls through to false.
                return onChangeModelStateObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStateObservable(androidx.databinding.ObservableInt ModelStateObservable, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0x1 and returns true, which the base
        // class takes as a reason to rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Because the snapshot and the reset happen under one lock, a change arriving during
            // the binding sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt modelStateObservable = null;
        com.braralix.blindee.databinding.viewmodels.MainFragmentViewModel model = mModel;

        // Any of model.stateObservable (0x1), model (0x2) or a full rebind (0x4) leads to
        // re-reading the observable and calling the adapter.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.stateObservable
                    modelStateObservable = model.getStateObservable();
                }
                // With a null model this registers null, which drops the listener on any previous
                // observable, so a replaced model's state no longer triggers rebinds.
                updateRegistration(0, modelStateObservable);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.braralix.blindee.databinding.adapters.MainFragmentDataBindingAdapter.observeStates(this.animatedCircleButtonView, modelStateObservable);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.stateObservable
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
