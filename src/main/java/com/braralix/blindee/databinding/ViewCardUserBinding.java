/*
 * Exposes the views of the view_card_user layout as final fields and holds the UserCardViewModel
 * variable that drives them. The static inflate and bind methods obtain the concrete binding
 * through ViewDataBinding for that layout id. setViewModel is abstract, so the subclass decides
 * how a new view model marks bindings as pending. Callers inflate or bind first and then set the
 * view model; getViewModel returns whatever was last set, possibly null.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.base.gui.views.SwipeViewPager;
import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.UserCardViewModel;

public abstract class ViewCardUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardViewMessage;

  @NonNull
  public final AppCompatImageView imageViewUserPhoto;

  @NonNull
  public final LinearLayout linearLayoutPageIndicators;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPresent;

  @NonNull
  public final SwipeViewPager viewPagerImages;

  @Bindable
  protected UserCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the view arguments
   * are taken from the subclass's mapped bindings array in this parameter order.
   */
  protected ViewCardUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardViewMessage, AppCompatImageView imageViewUserPhoto,
      LinearLayout linearLayoutPageIndicators, TextView textViewLocation, TextView textViewName,
      TextView textViewPresent, SwipeViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewMessage = cardViewMessage;
    this.imageViewUserPhoto = imageViewUserPhoto;
    this.linearLayoutPageIndicators = linearLayoutPageIndicators;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewPresent = textViewPresent;
    this.viewPagerImages = viewPagerImages;
  }

  public abstract void setViewModel(@Nullable UserCardViewModel viewModel);

  @Nullable
  public UserCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters registered through DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ViewCardUserBinding>inflateInternal(inflater, R.layout.view_card_user, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCardUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached until binding.getRoot() is added
    // somewhere.
    return ViewDataBinding.<ViewCardUserBinding>inflateInternal(inflater, R.layout.view_card_user, null, false, component);
  }

  public static ViewCardUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_card_user inflation, because the lookup is keyed
    // by that layout id.
    return (ViewCardUserBinding)bind(component, view, R.layout.view_card_user);
  }
}
