/*
 * Implements FragmentPhotoSignUpBinding: it finds the layout's views, keeps a bit set of stale
 * inputs, and on each rebind loads the avatar from the view model's observable imageData.
 * setViewModel and changes to the observed field only set bits and request a rebind.
 * executeBindings later reads and clears those bits under the instance lock and does the work.
 * Observed-field slot 0 follows whichever ObservableField the current model returns, so replacing
 * the model moves the listener to its field.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class FragmentPhotoSignUpBindingImpl extends FragmentPhotoSignUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings fills. Indices 0 and 1 are
     * absent: they are the root layout and the avatar, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.imageViewBack, 3);
        sViewsWithIds.put(R.id.textViewStartPhoto, 4);
        sViewsWithIds.put(R.id.textViewTitle, 5);
        sViewsWithIds.put(R.id.textViewInfoPhoto, 6);
        sViewsWithIds.put(R.id.buttonContinue, 7);
        sViewsWithIds.put(R.id.centerGuideLine, 8);
        sViewsWithIds.put(R.id.topGuideLine, 9);
        sViewsWithIds.put(R.id.leftGuideLine, 10);
        sViewsWithIds.put(R.id.rightGuideLine, 11);
    }
    /**
     * Root ConstraintLayout, taken from index 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhotoSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array, indices 0 through 11, with views from root. The
        // private constructor then hands them to the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field; slot 0 is used for viewModel.imageData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.braralix.base.gui.views.RoundImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Clears the tags on the avatar and root that were used to locate them.
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone is enough for a full pass, because executeBindings tests mask 0x7,
                // which includes it. This also replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, which means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Null is accepted; any other type for BR.viewModel throws ClassCastException.
            setViewModel((com.braralix.blindee.databinding.viewmodels.ImageViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.ImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1. Listeners are told via BR.viewModel, then a rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, and executeBindings registers only
                // viewModel.imageData there, so this cast holds.
                return onChangeViewModelImageData((androidx.databinding.ObservableField<com.braralix.blindee.models.ImageData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageData(androidx.databinding.ObservableField<com.braralix.blindee.models.ImageData> ViewModelImageData, int fieldId) {
        // BR._all: any property changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true marks the binding stale so the base schedules a rebind. Any other
            // field id is ignored and returns false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Changes that arrive while bindings run set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braralix.blindee.databinding.viewmodels.ImageViewModel viewModel = mViewModel;
        com.braralix.blindee.models.ImageData viewModelImageDataGet = null;
        androidx.databinding.ObservableField<com.braralix.blindee.models.ImageData> viewModelImageData = null;

        // 0x7 covers all three flags, so a model swap, an imageData change or a full invalidation
        // each re-read the chain. Example: setViewModel(vm) leaves 0x2, and 0x2 & 0x7 is nonzero,
        // so vm.getImageData() is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageData
                    viewModelImageData = viewModel.getImageData();
                }
                // Registers the current field on slot 0 and drops any listener on the previous
                // one. With a null model this passes null, so slot 0 is left unobserved.
                updateRegistration(0, viewModelImageData);


                if (viewModelImageData != null) {
                    // read viewModel.imageData.get()
                    viewModelImageDataGet = viewModelImageData.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // viewModelImageDataGet stays null when the model or its field is null, so the adapter
            // is then called with null data.
            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.imageViewAvatar, viewModelImageDataGet, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
