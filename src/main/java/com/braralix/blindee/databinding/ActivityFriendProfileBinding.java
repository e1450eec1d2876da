/*
 * Exposes the friend-profile layout's action bar, back image, title text and frame container as
 * final fields, with static factories that produce a binding for that layout. The inflate
 * overloads build the tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_friend_profile, and the bind overloads attach to a tree that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * those that take one are deprecated. ActivityFriendProfileBindingImpl fills the four fields once,
 * through the protected constructor.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public abstract class ActivityFriendProfileBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionBar;
    /**
     * Meant to receive the screen's content; the subclass passes the view at index 4.
     */
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewBack;
    /**
     * The binding never writes a title, so callers set its text through this field.
     */
    @NonNull
    public final TextView textViewTitle;

    /**
     * _localFieldCount is the number of observables the subclass may register.
     * ActivityFriendProfileBindingImpl passes 0.
     */
    protected ActivityFriendProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout actionBar
        , android.widget.FrameLayout frameContainer
        , androidx.appcompat.widget.AppCompatImageView imageViewBack
        , TextView textViewTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.frameContainer = frameContainer;
        this.imageViewBack = imageViewBack;
        this.textViewTitle = textViewTitle;
    }

    //static methods
    public static ActivityFriendProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates activity_friend_profile and creates its binding in one call.
        return androidx.databinding.ViewDataBinding.<ActivityFriendProfileBinding>inflateInternal(inflater, R.layout.activity_friend_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityFriendProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFriendProfileBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false inflates the layout detached, without parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityFriendProfileBinding>inflateInternal(inflater, R.layout.activity_friend_profile, null, false, bindingComponent);
    }
    public static ActivityFriendProfileBinding bind(@NonNull View view) {
        // For a tree already inflated from activity_friend_profile, for example by setContentView.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFriendProfileBinding bind(@NonNull View view, Object bindingComponent) {
        // This three-argument bind is ViewDataBinding's static helper, not an overload here. The
        // cast assumes that the layout id yields this binding type.
        return (ActivityFriendProfileBinding)bind(bindingComponent, view, R.layout.activity_friend_profile);
    }
}
