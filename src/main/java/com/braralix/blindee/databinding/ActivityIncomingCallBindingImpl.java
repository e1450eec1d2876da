/*
 * Binds a FoundUser to the incoming-call screen. setUserModel stores the user, sets flag 0x1 and
 * requests a rebind. executeBindings later writes the user's name to textUserName and passes the
 * avatar and the inverted blur flag to ItemFriendsDataBindingAdapter.loadImage for temporaryPhoto.
 * The dirty word is read and written under synchronized(this), so setters and executeBindings can
 * run on different threads without losing a bit.
 */
package com.braralix.blindee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.BR;

public class ActivityIncomingCallBindingImpl extends ActivityIncomingCallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the six views without bound expressions are found by id, at slots 3 to 8; the photo
        // and the name take slots 1 and 2 from binding tags in the layout, and the root takes slot
        // 0.
        sViewsWithIds.put(R.id.cancelCall, 3);
        sViewsWithIds.put(R.id.acceptCall, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.guidelineStart, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityIncomingCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the two expression-bound views and the six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIncomingCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent constructor's parameter order; for example, acceptCall
        // sits in slot 4 yet is the first view argument.
        super(bindingComponent, root, 0
            , (com.braralix.base.gui.views.RoundImageView) bindings[4]
            , (com.braralix.base.gui.views.RoundImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the two expression-bound views once mapBindings has used
        // them.
        this.temporaryPhoto.setTag(null);
        this.textUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind; executeBindings tests the mask 0x3, so it redraws
                // when either this bit or the userModel bit is set.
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
        // Returns true only for BR.userModel; other ids return false, and a value that is not a
        // FoundUser fails the cast.
        if (BR.userModel == variableId) {
            setUserModel((com.braralix.network.models.FoundUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserModel(@Nullable com.braralix.network.models.FoundUser UserModel) {
        // The field is written before the dirty bit so the next pass sees the new user.
        // notifyPropertyChanged informs callbacks registered for BR.userModel, and requestRebind
        // folds repeated calls into one pending pass.
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a setter running during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUserModel is read once into a local, so the whole pass uses one user even if the field
        // changes meanwhile.
        com.braralix.network.models.FoundUser userModel = mUserModel;
        java.lang.String userModelUserName = null;
        java.lang.String userModelAvatar = null;
        boolean userModelBlurDisabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all three values keep their defaults: a null name, a null
                // avatar, and blur false, which the negation below turns into true.
                if (userModel != null) {
                    // read userModel.userName
                    userModelUserName = userModel.getUserName();
                    // read userModel.blurDisabled
                    userModelBlurDisabled = userModel.isBlurDisabled();
                    // read userModel.avatar
                    userModelAvatar = userModel.getAvatar();
                }
            // read !userModel.blurDisabled
            userModelBlurDisabled = !userModelBlurDisabled;
        }
        // Views are touched only when the user changed or everything was invalidated. After
        // construction mDirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the first pass binds whatever
        // user is set then, possibly null. A user with blur disabled reaches loadImage with false.
        if ((dirtyFlags & 0x3L) != 0) {

            com.braralix.blindee.databinding.adapters.ItemFriendsDataBindingAdapter.loadImage(this.temporaryPhoto, userModelAvatar, userModelBlurDisabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, userModelUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userModel
        flag 1 (0x2L): null
    flag mapping end*/
}
