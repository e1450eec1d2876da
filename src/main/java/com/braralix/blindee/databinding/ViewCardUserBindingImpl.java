/*
 * Binds a UserCardViewModel to the user card: setViewModel, or a change to the view model's
 * observable model field, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock. It reads the model's name, age, location,
 * avatar and the found user's presentation text, and pushes them into the photo and three text
 * views. Listener slot 0 follows whichever ObservableField the current view model returns, so
 * replacing the view model moves the listener. Each dirty bit leads to the same full rebind.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

/**
 * Variable BR.viewModel is the view model; local field 0 observes its model ObservableField so
 * changes to it rebind the card.
 */
public class ViewCardUserBindingImpl extends ViewCardUserBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions. Indexes 5 to 7 place them after the root at
     * 0 and the expression-bound views at 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPagerImages, 5);
        sViewsWithIds.put(R.id.linearLayoutPageIndicators, 6);
        sViewsWithIds.put(R.id.cardViewMessage, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ViewCardUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array, indexed as above, before the private constructor
        // hands the views to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewCardUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single slot later used by updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.braralix.base.gui.views.SwipeViewPager) bindings[5]
            );
        // Tags used to locate bound views are cleared once the views are captured.
        this.imageViewUserPhoto.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewLocation.setTag(null);
        this.textViewName.setTag(null);
        this.textViewPresent.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: earlier bits are replaced because 0x4 alone already forces every
            // binding below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this is true from construction until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the id is not used by this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.braralix.blindee.databinding.viewmodels.UserCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.braralix.blindee.databinding.viewmodels.UserCardViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pending rebind reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, the model ObservableField registered in
            // executeBindings.
            case 0 :
                return onChangeViewModelModel((androidx.databinding.ObservableField<com.braralix.blindee.databinding.models.UserCardInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModel(androidx.databinding.ObservableField<com.braralix.blindee.databinding.models.UserCardInfoModel> ViewModelModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is BR._all, sent when the ObservableField's value is replaced; returning
            // true makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other property ids on the field are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means changes arriving during binding set
            // fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModelFoundUserPresentationText = null;
        java.lang.String viewModelModelLocation = null;
        androidx.databinding.ObservableField<com.braralix.blindee.databinding.models.UserCardInfoModel> viewModelModel = null;
        com.braralix.blindee.databinding.models.UserCardInfoModel viewModelModelGet = null;
        com.braralix.blindee.models.ImageData viewModelModelAvatar = null;
        java.lang.String textViewNameAndroidStringFormatFriendNameAge = null;
        com.braralix.blindee.databinding.viewmodels.UserCardViewModel viewModel = mViewModel;
        java.lang.String viewModelModelName = null;
        int viewModelModelAge = 0;
        java.lang.String stringFormatTextViewNameAndroidStringFormatFriendNameAgeViewModelModelNameViewModelModelAge = null;
        com.braralix.network.models.FoundUser viewModelModelFoundUser = null;

        // The mask 0x7 covers all three flags, so a change to any of them recomputes every value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }
                // Runs even when viewModel is null. A null field drops the old listener, and a new
                // field replaces it, so the observed field always matches the current view model.
                updateRegistration(0, viewModelModel);


                // A null anywhere in the chain leaves the strings and avatar null and age 0.
                if (viewModelModel != null) {
                    // read viewModel.model.get()
                    viewModelModelGet = viewModelModel.get();
                }


                if (viewModelModelGet != null) {
                    // read viewModel.model.get().foundUser
                    viewModelModelFoundUser = viewModelModelGet.getFoundUser();
                    // read viewModel.model.get().location
                    viewModelModelLocation = viewModelModelGet.getLocation();
                    // read viewModel.model.get().avatar
                    viewModelModelAvatar = viewModelModelGet.getAvatar();
                    // read viewModel.model.get().name
                    viewModelModelName = viewModelModelGet.getName();
                    // read viewModel.model.get().age
                    viewModelModelAge = viewModelModelGet.getAge();
                }
        }
        // For example, if format_friend_name_age were "%1$s, %2$d", name "Ana" and age 25 give
        // "Ana, 25". A null model gives "null, 0", because String.format prints null arguments as
        // "null".
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.model.get().foundUser.presentationText
                viewModelModelFoundUserPresentationText = (viewModelModelFoundUser) != null ? viewModelModelFoundUser.getPresentationText() : null;

                // read com.braralix.blindee.R.string.format_friend_name_age
                textViewNameAndroidStringFormatFriendNameAge = textViewName.getResources().getString(R.string.format_friend_name_age);

                // read String.format(format_friend_name_age, viewModel.model.get().name, viewModel.model.get().age)
                stringFormatTextViewNameAndroidStringFormatFriendNameAgeViewModelModelNameViewModelModelAge = java.lang.String.format(textViewNameAndroidStringFormatFriendNameAge, viewModelModelName, viewModelModelAge);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar is passed as-is, including null, so loadImage must handle a missing
            // image.
            com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter.loadImage(this.imageViewUserPhoto, viewModelModelAvatar, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLocation, viewModelModelLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewName, stringFormatTextViewNameAndroidStringFormatFriendNameAgeViewModelModelNameViewModelModelAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPresent, viewModelModelFoundUserPresentationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
