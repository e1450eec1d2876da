/*
 * Exposes the change-settings layout's action bar, back image and frame container as final fields,
 * together with static factories that return a binding for that layout. The inflate overloads
 * build the view tree through ViewDataBinding.inflateInternal with
 * R.layout.activity_change_settings, and the bind overloads attach to a view tree that is already
 * inflated. The overloads that take no component pass DataBindingUtil.getDefaultComponent(), and
 * the overloads that take one are deprecated. The concrete ActivityChangeSettingsBindingImpl fills
 * the three fields through the protected constructor.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public abstract class ActivityChangeSettingsBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actionBar;
    /**
     * Meant to receive the screen's content; ActivityChangeSettingsBindingImpl passes the view
     * found in slot 3.
     */
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewBack;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register.
     * ActivityChangeSettingsBindingImpl passes 0.
     */
    protected ActivityChangeSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ActivityChangeSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflation and binding happen in one call, so the returned object already holds the new
        // view tree.
        return androidx.databinding.ViewDataBinding.<ActivityChangeSettingsBinding>inflateInternal(inflater, R.layout.activity_change_settings, root, attachToRoot, bindingComponent);
    }
    public static ActivityChangeSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeSettingsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false inflates the layout detached, without parent
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityChangeSettingsBinding>inflateInternal(inflater, R.layout.activity_change_settings, null, false, bindingComponent);
    }
    public static ActivityChangeSettingsBinding bind(@NonNull View view) {
        // Used on a view tree already inflated from activity_change_settings, for example by
        // setContentView.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangeSettingsBinding bind(@NonNull View view, Object bindingComponent) {
        // This three-argument bind is ViewDataBinding's static helper, not an overload here. The
        // cast assumes that the layout id yields this binding type.
        return (ActivityChangeSettingsBinding)bind(bindingComponent, view, R.layout.activity_change_settings);
    }
}
