/*
 * Typed handle for the email settings layout, exposing its update button and email field as final
 * fields. The layout declares no variables, so there is no setter or observer state here. The
 * static factories inflate the layout or attach to an existing root through ViewDataBinding,
 * passing the layout id.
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
 * Views of fragment_change_settings_email that carry ids. The layout declares no variables.
 */
public abstract class FragmentChangeSettingsEmailBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final android.widget.Button buttonUpdate;
    @NonNull
    public final android.widget.EditText editTextEmailAddress;

    /**
     * _localFieldCount comes from the subclass; the two views arrive already located and cast.
     */
    protected FragmentChangeSettingsEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonUpdate
        , android.widget.EditText editTextEmailAddress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUpdate = buttonUpdate;
        this.editTextEmailAddress = editTextEmailAddress;
    }

    //static methods
    @NonNull
    public static FragmentChangeSettingsEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangeSettingsEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; root may be null.
        return ViewDataBinding.<FragmentChangeSettingsEmailBinding>inflateInternal(inflater, R.layout.fragment_change_settings_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChangeSettingsEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChangeSettingsEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached; the caller must place the returned root.
        return ViewDataBinding.<FragmentChangeSettingsEmailBinding>inflateInternal(inflater, R.layout.fragment_change_settings_email, null, false, bindingComponent);
    }
    public static FragmentChangeSettingsEmailBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChangeSettingsEmailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_change_settings_email layout; the layout id
        // selects the matching binding.
        return (FragmentChangeSettingsEmailBinding)bind(bindingComponent, view, R.layout.fragment_change_settings_email);
    }
}
