/*
 * Exposes the update button and the old, new and confirm-new password fields of
 * fragment_change_settings_password, with static factories that produce the binding. inflate
 * builds a fresh view tree from the layout, while bind wraps a tree already inflated. The
 * overloads without a component argument fill in DataBindingUtil's default component, which may be
 * null, and forward to the deprecated ones, which pass the layout id through ViewDataBinding.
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
 * Views of fragment_change_settings_password that carry ids. The layout declares no variables.
 */
public abstract class FragmentChangeSettingsPasswordBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final android.widget.Button buttonUpdate;
    @NonNull
    public final android.widget.EditText editTextNewPassword;
    @NonNull
    public final android.widget.EditText editTextNewPasswordConfirm;
    @NonNull
    public final android.widget.EditText editTextOldPassword;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; each view is stored as
     * passed, so the subclass must follow this parameter order, not the layout's.
     */
    protected FragmentChangeSettingsPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonUpdate
        , android.widget.EditText editTextNewPassword
        , android.widget.EditText editTextNewPasswordConfirm
        , android.widget.EditText editTextOldPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUpdate = buttonUpdate;
        this.editTextNewPassword = editTextNewPassword;
        this.editTextNewPasswordConfirm = editTextNewPasswordConfirm;
        this.editTextOldPassword = editTextOldPassword;
    }

    //static methods
    @NonNull
    public static FragmentChangeSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangeSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters for the tree's top view.
        return ViewDataBinding.<FragmentChangeSettingsPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_settings_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChangeSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangeSettingsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with false means no parent layout parameters reach the top view, and the
        // caller must attach it.
        return ViewDataBinding.<FragmentChangeSettingsPasswordBinding>inflateInternal(inflater, R.layout.fragment_change_settings_password, null, false, bindingComponent);
    }
    public static FragmentChangeSettingsPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangeSettingsPasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding around a view that is already the root of this layout instead of
        // inflating; the cast assumes the binding for that layout id is of this type.
        return (FragmentChangeSettingsPasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_settings_password);
    }
}
