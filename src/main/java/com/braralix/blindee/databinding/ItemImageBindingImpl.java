/*
 * Loads a page image from an ItemImageModel. executeBindings reads imageData and isBlur and passes
 * both to ImageViewDataBindingAdapter.loadImage for the image view. The model is read directly,
 * with no observable registration, so only setModel or invalidateAll triggers a reload.
 * mapBindings places the root at 0, the image at 1 by its binding tag, and the two id-mapped views
 * at 2 and 3.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;

/**
 * The page image (binding_1, no id) has app:loadImage="@{model.imageData}"
 * app:isBlur="@{model.isBlur}".
 */
public class ItemImageBindingImpl extends ItemImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // previousImage lands at index 2 and nextImage at index 3. The super call below relies on
        // this order.
        sViewsWithIds.put(R.id.previousImage, 2);
        sViewsWithIds.put(R.id.nextImage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. nextImage is the first view parameter, hence bindings[3] before
        // bindings[2].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // Clears the binding tag that identified the image view; executeBindings writes to this
        // field.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag, inside the 0x3 mask checked in executeBindings.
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
        // Only BR.model is recognised; any other id returns false.
        if (com.braralix.blindee.BR.model == variableId) {
            setModel((com.braralix.blindee.databinding.models.ItemImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.braralix.blindee.databinding.models.ItemImageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks a replaced model, also inside mask 0x3, so the next pass reloads the
            // image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.braralix.blindee.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen under one lock, so a setModel call during the pass
            // sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        com.braralix.blindee.models.ImageData modelImageData = null;
        com.braralix.blindee.databinding.models.ItemImageModel model = mModel;
        boolean modelIsBlur = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves imageData null and isBlur false, and loadImage is still
                // called with those values.
                if (model != null) {
                    // read model.imageData
                    modelImageData = model.getImageData();
                    // read model.isBlur
                    modelIsBlur = model.isBlur();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.mboundView1, modelImageData, modelIsBlur);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
