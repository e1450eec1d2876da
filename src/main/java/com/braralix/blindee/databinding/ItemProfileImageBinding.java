/*
 * Declares the abstract binding for the item_profile_image layout: final references to the cover
 * card, floating action button and avatar image, plus the bindable ProfileImageViewModel, with
 * setViewModel left to a subclass. The static inflate and bind helpers create or attach a binding,
 * defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ItemProfileImageBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardViewCover;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final AppCompatImageView imageViewAvatar;

  @Bindable
  protected ProfileImageViewModel mViewModel;

  /**
   * Views arrive already resolved by the subclass, together with the count of observable slots it
   * registers.
   */
  protected ItemProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCover, FloatingActionButton floatingActionButton,
      AppCompatImageView imageViewAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCover = cardViewCover;
    this.floatingActionButton = floatingActionButton;
    this.imageViewAvatar = imageViewAvatar;
  }

  /**
   * ItemProfileImageBindingImpl stores the model, marks it dirty and schedules a rebind; its click
   * handler reads the model at click time.
   */
  public abstract void setViewModel(@Nullable ProfileImageViewModel viewModel);

  @Nullable
  public ProfileImageViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_profile_image; with attachToRoot true the tile is also added to root.
    return ViewDataBinding.<ItemProfileImageBinding>inflateInternal(inflater, R.layout.item_profile_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @NonNull
  @Deprecated
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds the root view itself.
    return ViewDataBinding.<ItemProfileImageBinding>inflateInternal(inflater, R.layout.item_profile_image, null, false, component);
  }

  public static ItemProfileImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemProfileImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_profile_image layout; the result is cast to
    // this type.
    return (ItemProfileImageBinding)bind(component, view, R.layout.item_profile_image);
  }
}
