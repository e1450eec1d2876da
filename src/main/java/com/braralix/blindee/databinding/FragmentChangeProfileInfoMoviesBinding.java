/*
 * Declares the typed handle for the movies profile-info layout: the five id-bearing views as final
 * fields, a nullable view model slot, and static factories. The factories either inflate the
 * layout or attach to a root already inflated from it. Each one ends in ViewDataBinding's
 * inflateInternal or bind, passing the layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel;

/**
 * Holds the views of fragment_change_profile_info_movies that have ids, plus the view model the
 * layout binds. The concrete subclass fills the fields and does the binding work.
 */
public abstract class FragmentChangeProfileInfoMoviesBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewValueHint;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is supplied, so
   * getViewModel can return null.
   */
  @Bindable
  protected ChangeProfileInfoViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; the views arrive here already
   * located and cast by the subclass.
   */
  protected FragmentChangeProfileInfoMoviesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonUpdate, EditText editTextValue, TextView textViewError,
      TextView textViewTitle, TextView textViewValueHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUpdate = buttonUpdate;
    this.editTextValue = editTextValue;
    this.textViewError = textViewError;
    this.textViewTitle = textViewTitle;
    this.textViewValueHint = textViewValueHint;
  }

  public abstract void setViewModel(@Nullable ChangeProfileInfoViewModel viewModel);

  @Nullable
  public ChangeProfileInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangeProfileInfoMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeProfileInfoMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; root may be null, and then nothing
    // is attached.
    return ViewDataBinding.<FragmentChangeProfileInfoMoviesBinding>inflateInternal(inflater, R.layout.fragment_change_profile_info_movies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeProfileInfoMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangeProfileInfoMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view is detached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<FragmentChangeProfileInfoMoviesBinding>inflateInternal(inflater, R.layout.fragment_change_profile_info_movies, null, false, component);
  }

  public static FragmentChangeProfileInfoMoviesBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeProfileInfoMoviesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_change_profile_info_movies layout.
    return (FragmentChangeProfileInfoMoviesBinding)bind(component, view, R.layout.fragment_change_profile_info_movies);
  }
}
