/*
 * Declares the binding type for the fragment_restore_password layout: it holds the layout's views,
 * including separate password and confirmation fields, as final fields plus a bindable
 * RestoreModel. setModel is left to a subclass, and every static inflate and bind overload
 * resolves through the same layout resource. The overloads without a component argument fill in
 * the default binding component.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.models.RestoreModel;

/**
 * All view fields are filled once from views already located by the subclass and cannot be
 * reassigned afterwards.
 */
public abstract class FragmentRestorePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextPasswordConfirm;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLogo;

  /**
   * Holds the model given to the subclass's setModel; getModel returns null until one is set.
   */
  @Bindable
  protected RestoreModel mModel;

  /**
   * The argument order matters: editTextPassword comes before editTextPasswordConfirm, and the
   * subclass must pass the views in this sequence; _localFieldCount sets how many observable slots
   * the base class keeps.
   */
  protected FragmentRestorePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBar, Button buttonContinue,
      EditText editTextPassword, EditText editTextPasswordConfirm, Guideline guideLineTop,
      AppCompatImageView imageViewClose, TextView textViewError, TextView textViewLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonContinue = buttonContinue;
    this.editTextPassword = editTextPassword;
    this.editTextPasswordConfirm = editTextPasswordConfirm;
    this.guideLineTop = guideLineTop;
    this.imageViewClose = imageViewClose;
    this.textViewError = textViewError;
    this.textViewLogo = textViewLogo;
  }

  public abstract void setModel(@Nullable RestoreModel model);

  @Nullable
  public RestoreModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only shapes the layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestorePasswordBinding>inflateInternal(inflater, R.layout.fragment_restore_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestorePasswordBinding>inflateInternal(inflater, R.layout.fragment_restore_password, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_restore_password and casts the result to this
   * type.
   */
  public static FragmentRestorePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestorePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestorePasswordBinding)bind(component, view, R.layout.fragment_restore_password);
  }
}
