/*
 * Base binding for the password sign-up screen, holding its three id-bearing views: the continue
 * button, the password field and the back image. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_password_sign_up.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

/**
 * Binding for R.layout.fragment_password_sign_up, the password sign-up step; it declares no variables.
 */
public abstract class FragmentPasswordSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * Each view is assigned once here into a final field, so the references stay fixed for the
   * binding's lifetime.
   */
  protected FragmentPasswordSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonContinue, EditText editTextPassword, AppCompatImageView imageViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.editTextPassword = editTextPassword;
    this.imageViewBack = imageViewBack;
  }

  @NonNull
  public static FragmentPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated view is added to root; when
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordSignUpBinding>inflateInternal(inflater, R.layout.fragment_password_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so this overload and its deprecated counterpart
    // inflate the same layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentPasswordSignUpBinding>inflateInternal(inflater, R.layout.fragment_password_sign_up, null, false, component);
  }

  @NonNull
  public static FragmentPasswordSignUpBinding bind(@NonNull View view) {
    // Takes a view already inflated from this layout and returns its binding through the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using this layout id and casts the result to this
    // type.
    return (FragmentPasswordSignUpBinding)bind(component, view, R.layout.fragment_password_sign_up);
  }
}
