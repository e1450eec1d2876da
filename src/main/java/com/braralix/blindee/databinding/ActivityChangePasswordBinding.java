/*
 * Binding type for the change-password layout; it exposes no view fields, so its use lies in the
 * static factories. The overloads without a component forward to deprecated overloads, passing
 * DataBindingUtil's default component. Those overloads call inflateInternal with
 * R.layout.activity_change_password, and bind does the same through the inherited lookup keyed by
 * that layout id.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

/**
 * Binding of activity_change_password, a layout with no ids and no variables.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    // bindings

    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // _localFieldCount is passed through unchanged, and the subclass gives 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    //static methods
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If root is given, it supplies layout params, and the view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, bindingComponent);
    }
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup uses this layout id, so view should be the root of an inflated
        // activity_change_password layout.
        return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
    }
}
