/*
 * Declares the binding type for the fragment_restore_email layout: it holds that layout's views as
 * final fields plus a bindable RestoreModel, and leaves setModel to a subclass. The static inflate
 * and bind methods all resolve through the same layout resource, and the shorter overloads fill in
 * the default binding component. Callers obtain an instance from these factories, then set the
 * model so the subclass can start its bindings.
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
 * Each view field is assigned once by the constructor from views the subclass has already located,
 * so it stays fixed for the life of the binding.
 */
public abstract class FragmentRestoreEmailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewLogo;

  /**
   * Written by the subclass's setModel; getModel returns it as is, which is null until a model is
   * set.
   */
  @Bindable
  protected RestoreModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected FragmentRestoreEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, Button buttonContinue, EditText editTextEmail,
      Guideline guideLineTop, AppCompatImageView imageViewClose, TextView textViewError,
      TextView textViewLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonContinue = buttonContinue;
    this.editTextEmail = editTextEmail;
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
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentRestoreEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestoreEmailBinding>inflateInternal(inflater, R.layout.fragment_restore_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentRestoreEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestoreEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestoreEmailBinding>inflateInternal(inflater, R.layout.fragment_restore_email, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_restore_email; the result is cast to this
   * type.
   */
  public static FragmentRestoreEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestoreEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestoreEmailBinding)bind(component, view, R.layout.fragment_restore_email);
  }
}
