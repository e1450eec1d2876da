/*
 * Implements the photo preview binding. The root ConstraintLayout is placed in slot 0, and the
 * three views listed in the static table fill slots 1 to 3 for the parent's fields. No observables
 * are registered, so onFieldChange has no cases and always returns false. setModel only stores the
 * model, and executeBindings reads none of it: a pass just clears the pending bits, so
 * hasPendingBindings reports false afterwards.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class ActivityPhotoPreviewBindingImpl extends ActivityPhotoPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array: photoView 1, imageViewBack 2, buttonDone 3, with
        // the root in slot 0.
        sViewsWithIds.put(R.id.photoView, 1);
        sViewsWithIds.put(R.id.imageViewBack, 2);
        sViewsWithIds.put(R.id.buttonDone, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public ActivityPhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because this binding observes nothing.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit in the flag mapping; the model bit 0x1 is never
                // set in this class.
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
        // Any other variable ID returns false.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, since no view is refreshed from the model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
