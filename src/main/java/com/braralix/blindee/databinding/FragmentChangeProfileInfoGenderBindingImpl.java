/*
 * Drives a three-way gender picker: each of three CheckedTextViews is checked when the string in
 * the view model's observable selectedType equals that view's resource text. Changes arrive on
 * three paths, and each sets a bit in the shared mDirtyFlags under synchronized(this):
 * invalidateAll sets 0x4, setViewModel sets 0x2, and a change on the registered selectedType field
 * sets 0x1. Each path leads to a rebind request. The later executeBindings call takes and clears
 * the flags, re-registers on selectedType, reads its value and sets all three checked states in
 * one pass.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;

/**
 * Each CheckedTextView is checked while viewModel.selectedType equals its own gender text
 * (@string/text_gender_male, _female, _transgender, the entries of R.array.gender).
 */
public class FragmentChangeProfileInfoGenderBindingImpl extends FragmentChangeProfileInfoGenderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only buttonUpdate is found by its view id, into slot 4 of the bindings array; the three
        // CheckedTextViews (slots 1 to 3) and the root (slot 0) are found through their binding
        // tags.
        sViewsWithIds.put(R.id.buttonUpdate, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentChangeProfileInfoGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 5-slot array, indices 0 to 4, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangeProfileInfoGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, id 0, for selectedType. The argument order maps
        // slots to superclass fields, so slot 2 becomes the female view, slot 1 the male view and
        // slot 3 the transgender view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[3]
            );
        // The binding tags were needed only to find the views, so they are cleared once the views
        // are captured.
        this.checkedTextViewFemale.setTag(null);
        this.checkedTextViewMale.setTag(null);
        this.checkedTextViewTransgender.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single bit 0x4 already falls inside the 0x7 mask
                // that executeBindings tests, so every view is rewritten on the next pass.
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
        if (com.braralix.blindee.BR.viewModel == variableId) {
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
            // Bit 0x2 marks a new view model; the pending pass then re-reads selectedType from it
            // and moves the observer registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.braralix.blindee.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedType(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedType, int fieldId) {
        // Only a BR._all notice from the observed field sets bit 0x1 and returns true; any other
        // field id is ignored and triggers no rebind.
        if (fieldId == com.braralix.blindee.BR._all) {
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
            // Copy and clear under the lock, so a change that lands while the views are being set
            // adds fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedTypeEqualsCheckedTextViewFemaleAndroidStringTextGenderFemale = false;
        boolean viewModelSelectedTypeEqualsCheckedTextViewMaleAndroidStringTextGenderMale = false;
        boolean viewModelSelectedTypeEqualsCheckedTextViewTransgenderAndroidStringTextGenderTransgender = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedType = null;
        java.lang.String viewModelSelectedTypeGet = null;
        com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedType
                    viewModelSelectedType = viewModel.getSelectedType();
                }
                // Runs even when the field is null: it moves listener slot 0 to the current
                // selectedType, so the old field of a replaced view model no longer triggers
                // rebinds.
                updateRegistration(0, viewModelSelectedType);


                if (viewModelSelectedType != null) {
                    // read viewModel.selectedType.get()
                    viewModelSelectedTypeGet = viewModelSelectedType.get();
                }


                // With a null view model, field or value, all three stay false and every view is
                // unchecked. The match uses equals against the localized resource text. If
                // selectedType holds exactly the female string, the female flag is true and the
                // other two are false; any other text, including a difference in case, checks
                // nothing.
                if (viewModelSelectedTypeGet != null) {
                    // read viewModel.selectedType.get().equals(@string/text_gender_male)
                    viewModelSelectedTypeEqualsCheckedTextViewMaleAndroidStringTextGenderMale = viewModelSelectedTypeGet.equals(checkedTextViewMale.getResources().getString(R.string.text_gender_male));
                    // read viewModel.selectedType.get().equals(@string/text_gender_female)
                    viewModelSelectedTypeEqualsCheckedTextViewFemaleAndroidStringTextGenderFemale = viewModelSelectedTypeGet.equals(checkedTextViewFemale.getResources().getString(R.string.text_gender_female));
                    // read viewModel.selectedType.get().equals(@string/text_gender_transgender)
                    viewModelSelectedTypeEqualsCheckedTextViewTransgenderAndroidStringTextGenderTransgender = viewModelSelectedTypeGet.equals(checkedTextViewTransgender.getResources().getString(R.string.text_gender_transgender));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.checkedTextViewFemale.setChecked(viewModelSelectedTypeEqualsCheckedTextViewFemaleAndroidStringTextGenderFemale);
            // All three are written on every pass, so checking one view always unchecks the
            // others.
            this.checkedTextViewMale.setChecked(viewModelSelectedTypeEqualsCheckedTextViewMaleAndroidStringTextGenderMale);
            this.checkedTextViewTransgender.setChecked(viewModelSelectedTypeEqualsCheckedTextViewTransgenderAndroidStringTextGenderTransgender);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
