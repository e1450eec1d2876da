/*
 * Holds the views of the about-me sign-up screen and offers static factories that inflate that
 * layout or wrap an existing view. The views are the action bar, back image, name field, date and
 * gender buttons, continue button, a bottom panel, a dim view, a gender picker, its title and a
 * confirm button. The protected constructor passes the component, root and local field count to
 * ViewDataBinding, then stores the thirteen view references. Every factory ends at
 * R.layout.fragment_about_me_sign_up, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public abstract class FragmentAboutMeSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ConstraintLayout bottomPicker;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonDateChoose;

  @NonNull
  public final Button buttonGenderChoose;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dim;

  @NonNull
  public final EditText editTextName;

  /**
   * Exposed as a NumberPicker, so callers work with its own API directly.
   */
  @NonNull
  public final NumberPicker genderPicker;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final TextView textViewFillInfo;

  @NonNull
  public final TextView textViewGenderTitle;

  @NonNull
  public final TextView textViewStart;

  /**
   * The parameters are in alphabetical order, not layout order. FragmentAboutMeSignUpBindingImpl
   * passes its bindings slots in this same order, so adding a view means updating both argument
   * lists.
   */
  protected FragmentAboutMeSignUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBar, ConstraintLayout bottomPicker,
      Button buttonConfirm, Button buttonContinue, Button buttonDateChoose,
      Button buttonGenderChoose, View dim, EditText editTextName, NumberPicker genderPicker,
      AppCompatImageView imageViewBack, TextView textViewFillInfo, TextView textViewGenderTitle,
      TextView textViewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomPicker = bottomPicker;
    this.buttonConfirm = buttonConfirm;
    this.buttonContinue = buttonContinue;
    this.buttonDateChoose = buttonDateChoose;
    this.buttonGenderChoose = buttonGenderChoose;
    this.dim = dim;
    this.editTextName = editTextName;
    this.genderPicker = genderPicker;
    this.imageViewBack = imageViewBack;
    this.textViewFillInfo = textViewFillInfo;
    this.textViewGenderTitle = textViewGenderTitle;
    this.textViewStart = textViewStart;
  }

  /**
   * Returns the binding for a new view tree. With attachToRoot true the tree is added to root;
   * otherwise root only shapes its layout parameters.
   */
  @NonNull
  public static FragmentAboutMeSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutMeSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class that inflateInternal builds and returns.
    return ViewDataBinding.<FragmentAboutMeSignUpBinding>inflateInternal(inflater, R.layout.fragment_about_me_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutMeSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutMeSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutMeSignUpBinding>inflateInternal(inflater, R.layout.fragment_about_me_sign_up, null, false, component);
  }

  /**
   * Wraps an existing view tree; the cast assumes the view was inflated from
   * fragment_about_me_sign_up.
   */
  public static FragmentAboutMeSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutMeSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first in ViewDataBinding.bind, which is given the layout id together with
    // the view.
    return (FragmentAboutMeSignUpBinding)bind(component, view, R.layout.fragment_about_me_sign_up);
  }
}
