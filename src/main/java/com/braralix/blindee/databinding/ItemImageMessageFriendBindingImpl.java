/*
 * Drives an image-message row from a MessageImage, whose uploadedProgress (ObservableInt) and
 * uploadImageState (ObservableField) are registered in observable slots 0 and 1. Each observable
 * change sets its own dirty bit, and executeBindings updates only the views that depend on it. A
 * progress change touches only the progress bar's value, while a state change re-runs the image
 * adapter and the bar's visibility. A new model or invalidateAll sets a bit covered by both masks,
 * so both observables are read again and re-registered.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;
import com.braralix.blindee.databinding.adapters.ItemMessagesDataBindingAdapter;

/**
 * Binds a MessageImage model to a friend image-message row: the avatar image through an adapter, the
 * progress bar's visibility from the upload state, and the progress bar's value from
 * uploadedProgress.
 */
public class ItemImageMessageFriendBindingImpl extends ItemImageMessageFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // layoutMessage, cardViewCover and guidelineEnd go to indices 3, 4 and 5. The avatar at 1
        // and the progress bar at 2 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutMessage, 3);
        sViewsWithIds.put(R.id.cardViewCover, 4);
        sViewsWithIds.put(R.id.guidelineEnd, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ItemImageMessageFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemImageMessageFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for uploadedProgress and 1 for uploadImageState.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind flag. It is included in both masks, 0xd and 0xe, so
                // every view is refreshed.
                mDirtyFlags = 0x8L;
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
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((com.braralix.blindee.models.messages.image.MessageImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.braralix.blindee.models.messages.image.MessageImage Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 marks a replaced model. It too is in both masks, so both observables are
            // re-read from the new model and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings registers uploadedProgress in slot 0 and
                // uploadImageState in slot 1.
                return onChangeModelUploadedProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelUploadImageState((androidx.databinding.ObservableField<com.braralix.blindee.models.messages.image.MessageImage.UploadImageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUploadedProgress(androidx.databinding.ObservableInt ModelUploadedProgress, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object notification, sets bit 0x1 and returns true; other
            // ids return false and request no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelUploadImageState(androidx.databinding.ObservableField<com.braralix.blindee.models.messages.image.MessageImage.UploadImageState> ModelUploadImageState, int fieldId) {
        switch (fieldId) {
            // Same rule for the state: field id 0 sets bit 0x2, and anything else is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so an upload update arriving
            // mid-pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braralix.blindee.models.messages.image.MessageImage model = mModel;
        androidx.databinding.ObservableInt modelUploadedProgress = null;
        int modelUploadedProgressGet = 0;
        androidx.databinding.ObservableField<com.braralix.blindee.models.messages.image.MessageImage.UploadImageState> modelUploadImageState = null;
        com.braralix.blindee.models.messages.image.MessageImage.UploadImageState modelUploadImageStateGet = null;
        boolean modelUploadImageStateInProgress = false;
        int modelUploadImageStateInProgressViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is bits 0x1, 0x4 and 0x8: a progress change, a new model or a full rebind.
            // Example: one set(40) on uploadedProgress leaves dirtyFlags at 0x1. This block reads
            // 40 and setProgress(40) runs, while 0x1 & 0xe is 0, so the image and visibility are
            // left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.uploadedProgress
                        modelUploadedProgress = model.uploadedProgress;
                    }
                    // Registering null when there is no model drops the listener from the previous
                    // model's observable.
                    updateRegistration(0, modelUploadedProgress);

                    if (modelUploadedProgress != null) {
                        // read model.uploadedProgress.get()
                        modelUploadedProgressGet = modelUploadedProgress.get();
                    }
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8: a state change, a new model or a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.uploadImageState
                        modelUploadImageState = model.uploadImageState;
                    }
                    updateRegistration(1, modelUploadImageState);

                    if (modelUploadImageState != null) {
                        // read model.uploadImageState.get()
                        modelUploadImageStateGet = modelUploadImageState.get();
                    }

                    // A null state, whether from no model or an unset field, compares unequal to
                    // IN_PROGRESS.
                    modelUploadImageStateInProgress = modelUploadImageStateGet == com.braralix.blindee.models.messages.image.MessageImage.UploadImageState.IN_PROGRESS;

                if((dirtyFlags & 0xeL) != 0) {
                    if(modelUploadImageStateInProgress) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read model.uploadImageState.get() == IN_PROGRESS ? View.VISIBLE : View.GONE
                    modelUploadImageStateInProgressViewVISIBLEViewGONE = modelUploadImageStateInProgress ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Runs only for the 0xe bits, so a progress tick does not reload the image.
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the model and the state read in this pass; either may be null.
            ItemMessagesDataBindingAdapter.setMessageImage(this.imageViewAvatar, model, modelUploadImageStateGet);
            // The bar is VISIBLE only while the state is IN_PROGRESS, and GONE otherwise, so it
            // takes no layout space.
            this.mboundView2.setVisibility(modelUploadImageStateInProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows 0 when the model or its uploadedProgress is null.
            this.mboundView2.setProgress(modelUploadedProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.uploadedProgress
        flag 1 (0x2L): model.uploadImageState
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.uploadImageState.get() == IN_PROGRESS ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.uploadImageState.get() == IN_PROGRESS ? View.VISIBLE : View.GONE
    flag mapping end*/
}
