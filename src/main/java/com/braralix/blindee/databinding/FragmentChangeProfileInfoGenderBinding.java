/*
 * Declares the public view fields and the view-model variable for the gender form, plus the static
 * entry points that create this binding. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_change_profile_info_gender. bind wraps a
 * view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel and fills
 * mViewModel.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel;

/**
 * Holds the views of fragment_change_profile_info_gender that have ids, plus the view model the
 * layout binds: each gender choice is checked while viewModel.selectedType equals its text.
 */
public abstract class FragmentChangeProfileInfoGenderBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final CheckedTextView checkedTextViewFemale;

  @NonNull
  public final CheckedTextView checkedTextViewMale;

  @NonNull
  public final CheckedTextView checkedTextViewTransgender;

  /**
   * Set only through setViewModel; getViewModel returns it as stored, and it is null until a view
   * model is set.
   */
  @Bindable
  protected ChangeProfileInfoViewModel mViewModel;

  /**
   * The four views are looked up before this constructor runs and stay fixed for the life of the
   * binding.
   */
  protected FragmentChangeProfileInfoGenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonUpdate, CheckedTextView checkedTextViewFemale,
      CheckedTextView checkedTextViewMale, CheckedTextView checkedTextViewTransgender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdate = buttonUpdate;
    this.checkedTextViewFemale = checkedTextViewFemale;
    this.checkedTextViewMale = checkedTextViewMale;
    this.checkedTextViewTransgender = checkedTextViewTransgender;
  }

  public abstract void setViewModel(@Nullable ChangeProfileInfoViewModel viewModel);

  @Nullable
  public ChangeProfileInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeProfileInfoGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout parameters, and the caller
    // must add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeProfileInfoGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeProfileInfoGenderBinding>inflateInternal(inflater, R.layout.fragment_change_profile_info_gender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeProfileInfoGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeProfileInfoGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view is returned detached.
    return ViewDataBinding.<FragmentChangeProfileInfoGenderBinding>inflateInternal(inflater, R.layout.fragment_change_profile_info_gender, null, false, component);
  }

  public static FragmentChangeProfileInfoGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeProfileInfoGenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a view tree inflated from this layout.
    return (FragmentChangeProfileInfoGenderBinding)bind(component, view, R.layout.fragment_change_profile_info_gender);
  }
}
