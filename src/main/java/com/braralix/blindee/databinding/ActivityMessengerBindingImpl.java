/*
 * Connects the messenger screen's views to a MessengerActivityViewModel. The static table gives
 * each view ID a slot in the array that mapBindings fills, and the constructor passes those slots
 * to the parent's fields. Setting the view model, or changing any of its three observables, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. The message EditText is two-way:
 * a text watcher, attached on a full bind, writes typed text back into currentMessage through the
 * inverse listener.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class ActivityMessengerBindingImpl extends ActivityMessengerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry gives a view's slot in the 13-element bindings array; slots 0 to 4 are not
        // listed here and hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 5);
        sViewsWithIds.put(R.id.imageViewBack, 6);
        sViewsWithIds.put(R.id.imageViewVideoChat, 7);
        sViewsWithIds.put(R.id.imageViewMoreOptions, 8);
        sViewsWithIds.put(R.id.recyclerViewChatMessages, 9);
        sViewsWithIds.put(R.id.layoutInputMessage, 10);
        sViewsWithIds.put(R.id.imageViewAdd, 11);
        sViewsWithIds.put(R.id.imageViewSendMessage, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.EditText editTextMessage;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextMessageChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentMessage
            //         is viewModel.getCurrentMessage().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextMessage);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCurrentMessage() != null
            boolean viewModelGetCurrentMessageJavaLangObjectNull = false;
            // viewModel
            com.braralix.blindee.databinding.viewmodels.MessengerActivityViewModel viewModel = mViewModel;
            // viewModel.getCurrentMessage()
            androidx.databinding.ObservableField<java.lang.String> viewModelGetCurrentMessage = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetCurrentMessage = viewModel.getCurrentMessage();

                viewModelGetCurrentMessageJavaLangObjectNull = (viewModelGetCurrentMessage) != (null);
                if (viewModelGetCurrentMessageJavaLangObjectNull) {




                    // This binding observes the same field as local field 2, so this set reaches
                    // onChangeViewModelCurrentMessage, marks bit 0x4 and schedules a rebind that
                    // calls setText with that value.
                    viewModelGetCurrentMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits follow the flag mapping at the end of the class; the starting value of -1 is replaced
     * by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityMessengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, indices 0 to 12, matching the highest index used in the table and
        // the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMessengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can register, local field IDs 0, 1 and 2 as
        // used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.braralix.base.gui.views.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // The views taken from slots 1 to 4 and the root have their tags cleared once they have
        // been looked up.
        this.imageViewEyeState.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editTextMessage = (android.widget.EditText) bindings[4];
        this.editTextMessage.setTag(null);
        this.roundImageView.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Sets only 0x10, but every mask in executeBindings (0x1b, 0x19, 0x1a, 0x1c, 0x10)
        // includes that bit, so the first pass refreshes every bound view and attaches the text
        // watcher.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from field changes whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable ID returns false so the caller knows it was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.braralix.blindee.databinding.viewmodels.MessengerActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.MessengerActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1b, 0x19, 0x1a and 0x1c, so a new view model refreshes every
            // bound view; the text watcher, tied only to 0x10, is left in place.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isBlurImages, 1
        // messageViewModel, 2 currentMessage; any other ID returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBlurImages((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMessageViewModel((androidx.databinding.ObservableField<com.braralix.blindee.databinding.viewmodels.MessageViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBlurImages(androidx.databinding.ObservableBoolean ViewModelIsBlurImages, int fieldId) {
        // BR._all means the whole observable changed. Other property IDs are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with isBlurImages, returning true tells the parent class to schedule a rebind; this one
     * marks bit 0x2.
     */
    private boolean onChangeViewModelMessageViewModel(androidx.databinding.ObservableField<com.braralix.blindee.databinding.viewmodels.MessageViewModel> ViewModelMessageViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached when currentMessage changes, including changes made by the inverse listener while
     * typing; marks bit 0x4.
     */
    private boolean onChangeViewModelCurrentMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsBlurImagesGet = false;
        com.braralix.blindee.databinding.viewmodels.MessengerActivityViewModel viewModel = mViewModel;
        int viewModelIsBlurImagesGetColorBlackColorPrimary = 0;
        com.braralix.network.models.FoundUser viewModelMessageViewModelGetUserModel = null;
        com.braralix.blindee.models.ImageData viewModelMessageViewModelGetImageData = null;
        java.lang.String viewModelMessageViewModelGetUserModelGetUserName = null;
        androidx.databinding.ObservableBoolean viewModelIsBlurImages = null;
        androidx.databinding.ObservableField<com.braralix.blindee.databinding.viewmodels.MessageViewModel> viewModelMessageViewModel = null;
        java.lang.String viewModelCurrentMessageGet = null;
        com.braralix.blindee.databinding.viewmodels.MessageViewModel viewModelMessageViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentMessage1 = null;

        // 0x1f covers the five input bits; 0x20 and 0x40 are only set in the local copy further
        // down.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x1b skips this block when only currentMessage (0x4) changed, so typing a
                // character rereads only the text field in the block further down.
                if ((dirtyFlags & 0x1bL) != 0) {

                        // read viewModel != null ? viewModel.isBlurImages() : null
                        viewModelIsBlurImages = ((viewModel) != (null)) ? viewModel.isBlurImages() : null;
                        // read viewModel != null ? viewModel.getMessageViewModel() : null
                        viewModelMessageViewModel = ((viewModel) != (null)) ? viewModel.getMessageViewModel() : null;
                        // Each call moves this binding's listener from the observable held before
                        // to the one just read; a null value leaves that slot unobserved.
                        updateRegistration(0, viewModelIsBlurImages);
                        updateRegistration(1, viewModelMessageViewModel);


                        // read viewModel.isBlurImages().get()
                        viewModelIsBlurImagesGet = viewModelIsBlurImages != null ? viewModelIsBlurImages.get() : false;
                        // 0x40 or 0x20 is set in the local copy to record which colour branch is
                        // chosen, as listed in the flag mapping.
                        if ((dirtyFlags & 0x19L) != 0) {
                            if(viewModelIsBlurImagesGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        // read viewModel.getMessageViewModel().get()
                        viewModelMessageViewModelGet = viewModelMessageViewModel != null ? viewModelMessageViewModel.get() : null;
                        // The colour is recomputed only when blur state, the view model or a full
                        // invalidation is pending; a messageViewModel change alone leaves it at 0,
                        // and the tint further down is skipped too.
                        if ((dirtyFlags & 0x19L) != 0) {

                                // read viewModel.isBlurImages().get() ? @color/colorBlack : @color/colorPrimary
                                viewModelIsBlurImagesGetColorBlackColorPrimary = getColorFromResource(this.imageViewEyeState, (viewModelIsBlurImagesGet) ? (com.braralix.blindee.R.color.colorBlack) : (com.braralix.blindee.R.color.colorPrimary));
                        }
                        // A null anywhere in messageViewModel, its value or the user model makes
                        // the title null.
                        if ((dirtyFlags & 0x1aL) != 0) {

                                // read viewModel.getMessageViewModel().get() != null ? viewModel.getMessageViewModel().get().getUserModel() : null
                                viewModelMessageViewModelGetUserModel = (viewModelMessageViewModelGet) != (null) ? viewModelMessageViewModelGet.getUserModel() : null;
                                // read viewModel.getMessageViewModel().get().getUserModel().getUserName()
                                viewModelMessageViewModelGetUserModelGetUserName = (viewModelMessageViewModelGetUserModel != null) ? viewModelMessageViewModelGetUserModel.getUserName() : null;
                        }


                        // read viewModel.getMessageViewModel().get() != null ? viewModel.getMessageViewModel().get().getImageData() : null
                        viewModelMessageViewModelGetImageData = (viewModelMessageViewModelGet) != (null) ? viewModelMessageViewModelGet.getImageData() : null;
                }
                // Runs for currentMessage, view model or full invalidation; for example a view
                // model swap sets 0x8, which 0x1c includes.
                if ((dirtyFlags & 0x1cL) != 0) {

                        // read viewModel != null ? viewModel.getCurrentMessage() : null
                        viewModelCurrentMessage1 = ((viewModel) != (null)) ? viewModel.getCurrentMessage() : null;
                        updateRegistration(2, viewModelCurrentMessage1);


                        // read viewModel.getCurrentMessage().get()
                        viewModelCurrentMessageGet = viewModelCurrentMessage1 != null ? viewModelCurrentMessage1.get() : null;
                }

        }
        // Example: flipping isBlurImages sets 0x1, so this tint and loadImage (0x1b) run, while
        // the title (0x1a) and text (0x1c) are left alone.
        if ((dirtyFlags & 0x19L) != 0) {

            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.tint(this.imageViewEyeState, viewModelIsBlurImagesGetColorBlackColorPrimary);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextMessage, viewModelCurrentMessageGet);
        }
        // The listener is a single fixed field, so it is attached once on a full invalidation and
        // not on later partial passes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextMessageChangedListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Takes both the image data and the blur flag, so it runs again when either one
            // changes.
            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.roundImageView, viewModelMessageViewModelGetImageData, viewModelIsBlurImagesGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, viewModelMessageViewModelGetUserModelGetUserName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isBlurImages
        flag 1 (0x2L): viewModel.messageViewModel
        flag 2 (0x4L): viewModel.currentMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isBlurImages.get() ? @color/colorBlack : @color/colorPrimary
        flag 6 (0x40L): viewModel.isBlurImages.get() ? @color/colorBlack : @color/colorPrimary
    flag mapping end*/
}
