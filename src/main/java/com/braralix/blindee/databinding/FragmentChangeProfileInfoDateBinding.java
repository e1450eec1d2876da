/*
 * Binds the fragment_change_profile_info_date layout, which has a date-choose button, an update
 * button and two text views. It also keeps the ChangeProfileInfoViewModel those views display.
 * Callers create it through inflate or bind and supply the model via setViewModel, which a
 * subclass implements.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel;

public abstract class FragmentChangeProfileInfoDateBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDateChoose;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValueHint;

  /**
   * Assigned by the subclass's setViewModel; getViewModel returns null until a model is set.
   */
  @Bindable
  protected ChangeProfileInfoViewModel mViewModel;

  /**
   * The two buttons and two text views are fixed for the binding's lifetime; _localFieldCount is
   * passed on to ViewDataBinding.
   */
  protected FragmentChangeProfileInfoDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonDateChoose, Button buttonUpdate, TextView textViewTitle,
      TextView textViewValueHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDateChoose = buttonDateChoose;
    this.buttonUpdate = buttonUpdate;
    this.textViewTitle = textViewTitle;
    this.textViewValueHint = textViewValueHint;
  }

  public abstract void setViewModel(@Nullable ChangeProfileInfoViewModel viewModel);

  @Nullable
  public ChangeProfileInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; if attachToRoot is false the root only provides layout parameters.
   */
  @NonNull
  public static FragmentChangeProfileInfoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentChangeProfileInfoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeProfileInfoDateBinding>inflateInternal(inflater, R.layout.fragment_change_profile_info_date, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving it to the caller to place the root view in a hierarchy.
   */
  @NonNull
  public static FragmentChangeProfileInfoDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeProfileInfoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeProfileInfoDateBinding>inflateInternal(inflater, R.layout.fragment_change_profile_info_date, null, false, component);
  }

  /**
   * Only valid for a view built from the date layout, since the overload below casts the result to
   * this type.
   */
  public static FragmentChangeProfileInfoDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeProfileInfoDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChangeProfileInfoDateBinding)bind(component, view, R.layout.fragment_change_profile_info_date);
  }
}
