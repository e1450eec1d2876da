/*
 * Binds a ProfileImageViewModel to a profile photo tile. Its three observables, imageData, state
 * and isFirstPosition, each hold a registration slot and a dirty bit. executeBindings reruns only
 * the view updates whose mask contains a set bit: the image load, the state applied to both the
 * button and the avatar, and the button's visibility, which is GONE for the first position. Clicks
 * on the floating action button go through mCallback4 into _internalCallbackOnClick, which
 * forwards to the view model current at click time.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class ItemProfileImageBindingImpl extends ItemProfileImageBinding implements com.braralix.blindee.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover card takes an id slot (3); slots 0 to 2 (root, avatar, button) are
        // located by their binding tags.
        sViewsWithIds.put(R.id.cardViewCover, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemProfileImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfileImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for imageData, 1 for state, 2 for isFirstPosition.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.floatingActionButton.setTag(null);
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built once with source id 1, before invalidateAll, so the first pass finds it ready to
        // attach.
        mCallback4 = new com.braralix.blindee.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the click listener, and it also lies in all
                // three section masks.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks but is not 0x10, so a new model reruns every view update
            // without reattaching the listener; the listener needs no change because it reads
            // mViewModel on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the slots passed to updateRegistration; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageData((androidx.databinding.ObservableField<com.braralix.blindee.models.ImageData>) object, fieldId);
            case 1 :
                return onChangeViewModelState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIsFirstPosition((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageData(androidx.databinding.ObservableField<com.braralix.blindee.models.ImageData> ViewModelImageData, int fieldId) {
        // Each handler marks its bit only for fieldId 0, the whole-value change reported on set,
        // and returns false otherwise.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableInt ViewModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstPosition(androidx.databinding.ObservableBoolean ViewModelIsFirstPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock so a change during this pass schedules
        // another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.braralix.blindee.models.ImageData> viewModelImageData = null;
        androidx.databinding.ObservableInt viewModelState = null;
        androidx.databinding.ObservableBoolean viewModelIsFirstPosition = null;
        int viewModelStateGet = 0;
        int viewModelIsFirstPositionViewGONEViewVISIBLE = 0;
        boolean viewModelIsFirstPositionGet = false;
        com.braralix.blindee.models.ImageData viewModelImageDataGet = null;

        // 0x1f matches any of the five input bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to state alone sets 0x2; 0x2 & 0x19 and 0x2 & 0x1c are zero while
            // 0x2 & 0x1a is not, so only the two setState calls run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageData
                        viewModelImageData = viewModel.getImageData();
                    }
                    updateRegistration(0, viewModelImageData);

                    if (viewModelImageData != null) {
                        // read viewModel.imageData.get()
                        viewModelImageDataGet = viewModelImageData.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // With no model the slot is cleared and the state reads 0, which is then
                    // passed to setState for both views.
                    updateRegistration(1, viewModelState);

                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirstPosition
                        viewModelIsFirstPosition = viewModel.isFirstPosition();
                    }
                    updateRegistration(2, viewModelIsFirstPosition);

                    // A missing model or field leaves this false, so the button stays visible.
                    if (viewModelIsFirstPosition != null) {
                        // read viewModel.isFirstPosition.get()
                        viewModelIsFirstPositionGet = viewModelIsFirstPosition.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsFirstPositionGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isFirstPosition ? View.GONE : View.VISIBLE
                    viewModelIsFirstPositionViewGONEViewVISIBLE = ((viewModelIsFirstPositionGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Only a full invalidation sets 0x10, so the listener is attached after construction and
        // again on later invalidateAll calls.
        if ((dirtyFlags & 0x10L) != 0) {

            this.floatingActionButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.floatingActionButton.setVisibility(viewModelIsFirstPositionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.braralix.blindee.databinding.adapters.ItemProfileImageDataBindingAdapter.setState(this.floatingActionButton, viewModelStateGet);
            // The button and the avatar receive the same state value.
            com.braralix.blindee.databinding.adapters.ItemProfileImageDataBindingAdapter.setState(this.imageViewAvatar, viewModelStateGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // An unset or empty imageData passes null; the third argument is always false here.
            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.imageViewAvatar, viewModelImageDataGet, false);
        }
    }
    /**
     * sourceId is not checked because mCallback4, with id 1, is the only callback; with no model
     * set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onProfileImageClick();
        }
    }
    /**
     * One listener instance serves for the binding's whole life, with this binding as its target.
     */
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageData
        flag 1 (0x2L): viewModel.state
        flag 2 (0x4L): viewModel.isFirstPosition
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isFirstPosition ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewModel.isFirstPosition ? View.GONE : View.VISIBLE
    flag mapping end*/
}
