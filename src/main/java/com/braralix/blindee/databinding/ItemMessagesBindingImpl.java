/*
 * Binds a MessageViewModel to a chat-list row. The name text and avatar come from the user model,
 * the last-message text from ChatItemsDataBindingAdapter, and the last-message font and colour
 * from the observable isNewMessage. Only isNewMessage is observed, in slot 0; image data, user
 * model and last message are read again only when the view model is replaced or everything is
 * invalidated. Dirty bits in mDirtyFlags pick which of the two update groups executeBindings
 * reruns.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class ItemMessagesBindingImpl extends ItemMessagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 4 to 7; slots 0 to 3 (root, avatar, name,
        // last message) are located by their binding tags.
        sViewsWithIds.put(R.id.topTextGuideLine, 4);
        sViewsWithIds.put(R.id.bottomTextGuideLine, 5);
        sViewsWithIds.put(R.id.endTextGuideLine, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 array slots cover indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for isNewMessage.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.braralix.base.gui.views.RoundImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roundImageView.setTag(null);
        this.textViewLastMessage.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x7 and 0x6, so a full invalidation refreshes every
                // view.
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
        // Other variable ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.braralix.blindee.databinding.viewmodels.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also falls inside both masks, so a new view model refreshes the text, image and
            // styling together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNewMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNewMessage(androidx.databinding.ObservableBoolean ViewModelIsNewMessage, int fieldId) {
        // Only the whole-value change (fieldId 0) marks the bit, and that bit refreshes the
        // styling alone.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change during this pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserModelUserName = null;
        com.braralix.blindee.databinding.viewmodels.MessageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsNewMessage = null;
        boolean viewModelIsNewMessageGet = false;
        com.braralix.network.models.FoundUser viewModelUserModel = null;
        int viewModelIsNewMessageGetColorBlackColorGray400 = 0;
        com.braralix.blindee.models.ImageData viewModelImageData = null;
        boolean viewModelUserModelBlurDisabled = false;

        // Example: a flip of isNewMessage sets only 0x1; 0x1 & 0x7 is nonzero, so the font and
        // colour update, but 0x1 & 0x6 is zero, so the name, avatar and last message stay as they
        // are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNewMessage
                    viewModelIsNewMessage = viewModel.isNewMessage();
                }
                // Moves the listener to the current view model's observable; a null view model
                // clears the slot and the flag reads false, giving the gray colour.
                updateRegistration(0, viewModelIsNewMessage);

                if (viewModelIsNewMessage != null) {
                    // read viewModel.isNewMessage.get()
                    viewModelIsNewMessageGet = viewModelIsNewMessage.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsNewMessageGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read viewModel.isNewMessage.get() ? @color/colorBlack : @color/colorGray400
                    viewModelIsNewMessageGetColorBlackColorGray400 = ((viewModelIsNewMessageGet) ? (getColorFromResource(textViewLastMessage, R.color.colorBlack)) : (getColorFromResource(textViewLastMessage, R.color.colorGray400)));
        }

        // User data is not observed, so it is re-read only when the view model changes or all bits
        // are set.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageData
                    viewModelImageData = viewModel.getImageData();
                    // read viewModel.userModel
                    viewModelUserModel = viewModel.getUserModel();
                }

                if (viewModelUserModel != null) {
                    // read viewModel.userModel.userName
                    viewModelUserModelUserName = viewModelUserModel.getUserName();
                    // read viewModel.userModel.blurDisabled
                    viewModelUserModelBlurDisabled = viewModelUserModel.isBlurDisabled();
                }

                // loadImage receives the negation of blurDisabled; when there is no user model the
                // flag stays false and the argument becomes true.
                viewModelUserModelBlurDisabled = !viewModelUserModelBlurDisabled;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.roundImageView, viewModelImageData, viewModelUserModelBlurDisabled);
            // lastMessage receives the whole view model and runs only under mask 0x6, so it does
            // not rerun when only isNewMessage changes.
            com.braralix.blindee.databinding.adapters.ChatItemsDataBindingAdapter.lastMessage(this.textViewLastMessage, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, viewModelUserModelUserName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Font and colour are applied whenever isNewMessage, the view model or everything is
            // dirty.
            com.braralix.blindee.databinding.adapters.TextViewDataBindingAdapter.setMessageFontFamily(this.textViewLastMessage, viewModelIsNewMessageGet);
            this.textViewLastMessage.setTextColor(viewModelIsNewMessageGetColorBlackColorGray400);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNewMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isNewMessage.get() ? @color/colorBlack : @color/colorGray400
        flag 4 (0x10L): viewModel.isNewMessage.get() ? @color/colorBlack : @color/colorGray400
    flag mapping end*/
}
