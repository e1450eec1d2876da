/*
 * Shows one ItemFriendInfo in the item_friend_info layout: its title and description text, with
 * the title hidden when empty. setModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes the bits, reads the model once and writes all three view properties
 * together. No observable is registered, so a change inside an ItemFriendInfo reaches the views
 * only when setModel or invalidateAll is called again.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.BR;

public class ItemFriendInfoBindingImpl extends ItemFriendInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the divider is id-mapped, at slot 3; slots 1 and 2 hold the title and description,
        // the views whose tags the constructor clears.
        sViewsWithIds.put(com.braralix.blindee.R.id.divider, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // General
    private long mDirtyFlags = -1L;

    public ItemFriendInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title 1, description 2, divider 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFriendInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.braralix.network.models.ItemFriendInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.braralix.network.models.ItemFriendInfo Model) {
        this.mModel = Model;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so one pass serves both calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observables registered, no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModel during the pass leaves its bit set for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.getTitle()
        java.lang.String modelTitle = null;
        // model.getDescription()
        java.lang.String modelDescription = null;
        // model
        com.braralix.network.models.ItemFriendInfo model = mModel;
        // model.getTitle().isEmpty()
        boolean modelTitleIsEmpty = false;
        int modelTitleIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both strings null. setText then receives null, and since the
                // empty check is skipped, the title stays VISIBLE.
                if (model != null) {
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                    // read model.getDescription()
                    modelDescription = model.getDescription();
                }

                if (modelTitle != null) {
                    // read model.getTitle().isEmpty()
                    modelTitleIsEmpty = modelTitle.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelTitleIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read model.getTitle().isEmpty() ? View.GONE : View.VISIBLE
                modelTitleIsEmptyViewGONEViewVISIBLE = ((modelTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description is written even when the title is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, modelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, modelTitle);
            this.textViewTitle.setVisibility(modelTitleIsEmptyViewGONEViewVISIBLE);
        }
    }
}
