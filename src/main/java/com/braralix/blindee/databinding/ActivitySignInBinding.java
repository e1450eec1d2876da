/*
 * Exposes the seven views of the sign-in layout as public final fields and keeps the SignInModel
 * variable for a subclass to fill. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_sign_in. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers set the model with setModel, which a concrete
 * subclass implements, and read it back with getModel.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.models.SignInModel;

/**
 * Binding for R.layout.activity_sign_in: its views and the SignInModel variable; the root
 * ConstraintLayout is the content field.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewForgotPassword;

  @Bindable
  protected SignInModel mModel;

  /**
   * _localFieldCount sizes the base class table of observable slots. The view arguments arrive
   * already looked up, so each field is assigned once here and never again.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSignIn, ConstraintLayout content, EditText editTextEmail,
      EditText editTextPassword, AppCompatImageView imageViewClose, TextView textViewError,
      TextView textViewForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.content = content;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imageViewClose = imageViewClose;
    this.textViewError = textViewError;
    this.textViewForgotPassword = textViewForgotPassword;
  }

  /**
   * A null model is accepted; the sign-in implementation then treats every flag it reads as false.
   */
  public abstract void setModel(@Nullable SignInModel model);

  @Nullable
  public SignInModel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters
    // and the returned root view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.activity_sign_in instead of inflating a new one;
    // the cast relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
