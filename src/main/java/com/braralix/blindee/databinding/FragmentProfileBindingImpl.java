/*
 * Implements the profile binding: the avatar image and the name-and-age text are recomputed from
 * two bindable variables, and each variable has its own dirty bit. setModel and setImageData store
 * the value, set a bit and request a rebind. executeBindings then snapshots and clears the bits
 * under the instance lock and refreshes only the views whose inputs changed. This binding observes
 * nothing inside either object, so an edit to a Profile or ImageData shows only after its setter
 * is called again.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 3 to 10 come from view ids. Indices 0, 1 and 2 are the root, roundImageView and
        // textViewNameAndAge, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 3);
        sViewsWithIds.put(R.id.imageViewMain, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textViewLocation, 6);
        sViewsWithIds.put(R.id.buttonEditProfile, 7);
        sViewsWithIds.put(R.id.buttonSettings, 8);
        sViewsWithIds.put(R.id.guideLineLeft, 9);
        sViewsWithIds.put(R.id.guideLineRight, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, matching indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.braralix.base.gui.views.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roundImageView.setTag(null);
        this.textViewNameAndAge.setTag(null);
        // Stores this binding on root, then queues a full first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 is in both masks used by executeBindings (0x6 and 0x5), so setting it
                // alone refreshes both views.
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
        if (BR.model == variableId) {
            // Null is accepted. A value of any other type throws ClassCastException, as does the
            // ImageData cast below.
            setModel((com.braralix.network.models.profile.Profile) variable);
        }
        else if (BR.imageData == variableId) {
            setImageData((com.braralix.blindee.models.ImageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.braralix.network.models.profile.Profile Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0 feeds only the name-and-age text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setImageData(@Nullable com.braralix.blindee.models.ImageData ImageData) {
        this.mImageData = ImageData;
        synchronized(this) {
            // Flag 1 feeds only the avatar image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed fields are registered, so no field change can make this
        // binding stale.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setter calls made during this pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braralix.network.models.profile.Profile model = mModel;
        com.braralix.blindee.models.ImageData imageData = mImageData;

        // 0x6 matches an imageData change or a full invalidation. Example: after setModel alone
        // the flags are 0x1, and 0x1 & 0x6 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.roundImageView, imageData, false);
        }
        // 0x5 matches a model change or a full invalidation. After setModel alone, 0x1 & 0x5 is
        // 0x1, so only the text is refreshed. A null model is passed to the adapter as is.
        if ((dirtyFlags & 0x5L) != 0) {

            com.braralix.blindee.databinding.adapters.TextViewDataBindingAdapter.setNameWithAge(this.textViewNameAndAge, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): imageData
        flag 2 (0x4L): null
    flag mapping end*/
}
