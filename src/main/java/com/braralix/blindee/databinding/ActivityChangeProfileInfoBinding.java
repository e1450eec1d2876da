/*
 * Binding type for the change-profile-info screen. Three final fields hold actionBar,
 * frameContainer and imageViewBack, and the protected constructor fills them with views that a
 * subclass passes in. The static inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads hand
 * R.layout.activity_change_profile_info to ViewDataBinding's inflateInternal or to the inherited
 * bind lookup.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

/**
 * Holds the three views of activity_change_profile_info that carry ids. The layout declares no
 * variables.
 */
public abstract class ActivityChangeProfileInfoBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionBar;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewBack;

    /**
     * The subclass passes the views in this parameter order, and each is stored unchanged.
     */
    protected ActivityChangeProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout actionBar
        , android.widget.FrameLayout frameContainer
        , androidx.appcompat.widget.AppCompatImageView imageViewBack
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.frameContainer = frameContainer;
        this.imageViewBack = imageViewBack;
    }

    //static methods
    public static ActivityChangeProfileInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root may be null; when attachToRoot is false, the inflated view is returned detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeProfileInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ActivityChangeProfileInfoBinding>inflateInternal(inflater, R.layout.activity_change_profile_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeProfileInfoBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeProfileInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The type argument fixes the return type, so no cast is needed here.
        return androidx.databinding.ViewDataBinding.<ActivityChangeProfileInfoBinding>inflateInternal(inflater, R.layout.activity_change_profile_info, null, false, bindingComponent);
    }
    public static ActivityChangeProfileInfoBinding bind(@NonNull View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangeProfileInfoBinding bind(@NonNull View view, Object bindingComponent) {
        // view must be the root of an inflated activity_change_profile_info layout, since the layout
        // id is passed for the lookup.
        return (ActivityChangeProfileInfoBinding)bind(bindingComponent, view, R.layout.activity_change_profile_info);
    }
}
