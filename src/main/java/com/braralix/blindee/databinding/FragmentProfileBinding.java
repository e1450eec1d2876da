/*
 * Declares the typed handle for the profile screen layout: public final fields hold its buttons,
 * images, guidelines and text views, and two bindable slots hold the Profile and ImageData that
 * the layout shows. Static inflate and bind methods pass R.layout.fragment_profile to the
 * ViewDataBinding base and cast the result to this type. Both setters are abstract, so a subclass
 * records the value and schedules the rebind. The getters only return the stored fields.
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
import com.braralix.blindee.models.ImageData;
import com.braralix.network.models.profile.Profile;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final Button buttonEditProfile;

  @NonNull
  public final Button buttonSettings;

  @NonNull
  public final Guideline guideLineLeft;

  @NonNull
  public final Guideline guideLineRight;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewMain;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewNameAndAge;

  /**
   * Image for roundImageView; null until setImageData is called.
   */
  @Bindable
  protected ImageData mImageData;

  /**
   * Profile for the name-and-age text; null until setModel is called.
   */
  @Bindable
  protected Profile mModel;

  /**
   * Each view must be the one with the matching id in fragment_profile. They are stored as given
   * and never reassigned.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, Button buttonEditProfile, Button buttonSettings,
      Guideline guideLineLeft, Guideline guideLineRight, AppCompatImageView imageView,
      AppCompatImageView imageViewMain, RoundImageView roundImageView, TextView textViewLocation,
      TextView textViewNameAndAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonEditProfile = buttonEditProfile;
    this.buttonSettings = buttonSettings;
    this.guideLineLeft = guideLineLeft;
    this.guideLineRight = guideLineRight;
    this.imageView = imageView;
    this.imageViewMain = imageViewMain;
    this.roundImageView = roundImageView;
    this.textViewLocation = textViewLocation;
    this.textViewNameAndAge = textViewNameAndAge;
  }

  /**
   * Implementations set the image dirty bit and request a rebind. Null is accepted.
   */
  public abstract void setImageData(@Nullable ImageData imageData);

  @Nullable
  public ImageData getImageData() {
    return mImageData;
  }

  /**
   * Implementations set the model dirty bit and request a rebind. Null is accepted.
   */
  public abstract void setModel(@Nullable Profile model);

  @Nullable
  public Profile getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one. The view must come from fragment_profile.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view. The cast assumes the result is a
    // FragmentProfileBinding.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
