/*
 * Declares the typed handle for the restore-code screen layout: public final fields expose its
 * close icon, code input, text views, continue button and top guideline, and a bindable slot holds
 * the RestoreModel that the layout reads. Static inflate and bind methods pass
 * R.layout.fragment_restore_code to the ViewDataBinding base and cast the result to this type.
 * setModel is abstract. getModel only returns the stored field, which is null until a model is
 * set.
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

public abstract class FragmentRestoreCodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLogo;

  @NonNull
  public final TextView textViewResendCode;

  /**
   * Written by the subclass's setModel and read by getModel.
   */
  @Bindable
  protected RestoreModel mModel;

  /**
   * The views must be the ones with matching ids in fragment_restore_code. _localFieldCount goes
   * to the base, which tracks that many observed fields.
   */
  protected FragmentRestoreCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, Button buttonContinue, EditText editTextCode,
      Guideline guideLineTop, AppCompatImageView imageViewClose, TextView textViewError,
      TextView textViewLogo, TextView textViewResendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonContinue = buttonContinue;
    this.editTextCode = editTextCode;
    this.guideLineTop = guideLineTop;
    this.imageViewClose = imageViewClose;
    this.textViewError = textViewError;
    this.textViewLogo = textViewLogo;
    this.textViewResendCode = textViewResendCode;
  }

  /**
   * A subclass supplies storage and rebinding. Null is an accepted argument.
   */
  public abstract void setModel(@Nullable RestoreModel model);

  @Nullable
  public RestoreModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRestoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRestoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentRestoreCodeBinding>inflateInternal(inflater, R.layout.fragment_restore_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRestoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentRestoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and without container layout parameters.
    return ViewDataBinding.<FragmentRestoreCodeBinding>inflateInternal(inflater, R.layout.fragment_restore_code, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_restore_code.
   */
  public static FragmentRestoreCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRestoreCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding created for the view. The cast assumes the result is of
    // this type.
    return (FragmentRestoreCodeBinding)bind(component, view, R.layout.fragment_restore_code);
  }
}
