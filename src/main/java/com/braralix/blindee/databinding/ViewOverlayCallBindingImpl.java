/*
 * Binds one ImageData model to the overlay's avatar image. setModel stores the model, sets bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings clears the bits under the
 * lock and reloads the avatar when either bit is set. No observable fields are registered, so
 * changes inside an ImageData object do not refresh the view until setModel or invalidateAll is
 * called again.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

/**
 * Variable BR.model is the ImageData model; no observable fields are tracked, so only setModel
 * triggers a rebind.
 */
public class ViewOverlayCallBindingImpl extends ViewOverlayCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views take indexes 2 and 3, after the root at 0 and the avatar at 1.
        sViewsWithIds.put(R.id.selectionCard, 2);
        sViewsWithIds.put(R.id.cardViewCover, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOverlayCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array indexed as above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewOverlayCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.imageViewAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits; 0x2 alone forces the avatar reload.
            mDirtyFlags = 0x2L;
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
        if (BR.model == variableId) {
            setModel((com.braralix.blindee.models.ImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.braralix.blindee.models.ImageData Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any bits already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braralix.blindee.models.ImageData model = mModel;

        // The mask 0x3 covers both flags, so either a new model or invalidateAll reloads the
        // image.
        if ((dirtyFlags & 0x3L) != 0) {

            // The model may be null, for example before setModel is called, and is passed to
            // loadImage unchanged.
            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.imageViewAvatar, model, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
