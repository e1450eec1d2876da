/*
 * Declares the typed handle for the photo sign-up screen layout: public final fields expose the
 * views of R.layout.fragment_photo_sign_up, and a bindable slot holds the ImageViewModel that the
 * layout reads. The static inflate and bind methods pass that layout id to the ViewDataBinding
 * base and cast the result to this type. setViewModel is abstract and is left for a subclass to
 * implement. The view fields are fixed once construction ends, so only the model can change
 * afterward.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.base.gui.views.RoundImageView;
import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.ImageViewModel;

public abstract class FragmentPhotoSignUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Guideline centerGuideLine;

  @NonNull
  public final RoundImageView imageViewAvatar;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView textViewInfoPhoto;

  @NonNull
  public final TextView textViewStartPhoto;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Guideline topGuideLine;

  /**
   * Holds the model last passed to setViewModel. getViewModel returns it unchanged, and it is null
   * until a model is set.
   */
  @Bindable
  protected ImageViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount goes to the base class,
   * which tracks that many observed fields.
   */
  protected FragmentPhotoSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, Button buttonContinue, Guideline centerGuideLine,
      RoundImageView imageViewAvatar, AppCompatImageView imageViewBack, Guideline leftGuideLine,
      Guideline rightGuideLine, TextView textViewInfoPhoto, TextView textViewStartPhoto,
      TextView textViewTitle, Guideline topGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonContinue = buttonContinue;
    this.centerGuideLine = centerGuideLine;
    this.imageViewAvatar = imageViewAvatar;
    this.imageViewBack = imageViewBack;
    this.leftGuideLine = leftGuideLine;
    this.rightGuideLine = rightGuideLine;
    this.textViewInfoPhoto = textViewInfoPhoto;
    this.textViewStartPhoto = textViewStartPhoto;
    this.textViewTitle = textViewTitle;
    this.topGuideLine = topGuideLine;
  }

  /**
   * Implementations store the model, mark the binding dirty and schedule a rebind. Null is an
   * accepted argument.
   */
  public abstract void setViewModel(@Nullable ImageViewModel viewModel);

  @Nullable
  public ImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPhotoSignUpBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentPhotoSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<FragmentPhotoSignUpBinding>inflateInternal(inflater, R.layout.fragment_photo_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPhotoSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view gets no container layout parameters and is not
    // attached. The caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentPhotoSignUpBinding>inflateInternal(inflater, R.layout.fragment_photo_sign_up, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating a new one.
   */
  public static FragmentPhotoSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPhotoSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for the view. The cast assumes the
    // result is of this type.
    return (FragmentPhotoSignUpBinding)bind(component, view, R.layout.fragment_photo_sign_up);
  }
}
