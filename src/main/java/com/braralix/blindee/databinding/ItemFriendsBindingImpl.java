/*
 * Fills a friend row from a FriendViewModel by reading the avatar, blurDisabled and userName of
 * its userModel. These go to ItemFriendsDataBindingAdapter.loadImage and
 * TextViewBindingAdapter.setText. No observables are registered, so the row updates only when
 * setViewModel or invalidateAll sets a dirty bit and executeBindings runs. A change inside the
 * view model needs a fresh setViewModel call to show.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.BR;

/**
 * Binds a FriendViewModel to a friend row: the avatar, blurred unless the friend has disabled blur,
 * and the name.
 */
public class ItemFriendsBindingImpl extends ItemFriendsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views by their binding tags: the root at 0,
        // the avatar at 1 and the name at 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.braralix.base.gui.views.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags once the views have been captured in fields.
        this.roundImageView.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; it falls inside the 0x3 mask that
                // executeBindings checks.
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
        // Only BR.viewModel is recognised; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.braralix.blindee.databinding.viewmodels.FriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.FriendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. It is inside the 0x3 mask, so the next pass re-reads
            // every value from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // The snapshot and the reset happen under one lock, so a setViewModel call during the
            // pass sets a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserModelAvatar = null;
        com.braralix.network.models.FoundUser viewModelUserModel = null;
        boolean viewModelUserModelBlurDisabled = false;
        java.lang.String viewModelUserModelUserName = null;
        com.braralix.blindee.databinding.viewmodels.FriendViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userModel
                    viewModelUserModel = viewModel.getUserModel();
                }

                // If the view model or its user is null, avatar and name stay null and
                // blurDisabled stays false. The negation then hands loadImage true; with
                // blurDisabled true it receives false.
                if (viewModelUserModel != null) {
                    // read viewModel.userModel.avatar
                    viewModelUserModelAvatar = viewModelUserModel.getAvatar();
                    // read viewModel.userModel.blurDisabled
                    viewModelUserModelBlurDisabled = viewModelUserModel.isBlurDisabled();
                    // read viewModel.userModel.userName
                    viewModelUserModelUserName = viewModelUserModel.getUserName();
                }

                // read !viewModel.userModel.blurDisabled
                viewModelUserModelBlurDisabled = !viewModelUserModelBlurDisabled;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.braralix.blindee.databinding.adapters.ItemFriendsDataBindingAdapter.loadImage(this.roundImageView, viewModelUserModelAvatar, viewModelUserModelBlurDisabled);
            // A null userName, from a missing view model or user, is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, viewModelUserModelUserName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
