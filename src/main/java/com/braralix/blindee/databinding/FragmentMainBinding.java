package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.base.gui.views.AnimatedCircleButtonView;
import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.MainFragmentViewModel;
import com.braralix.blindee.gui.views.SearchSettingsBottomSheet;

/**
 * Binding for fragment_main. It holds the views with ids and one MainFragmentViewModel variable.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedCircleButtonView animatedCircleButtonView;

  @NonNull
  public final AppCompatImageView imageViewChat;

  @NonNull
  public final AppCompatImageView imageViewProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout searchResultFragmentContainer;

  @NonNull
  public final SearchSettingsBottomSheet searchSettingsBottomSheet;

  /**
   * Marked bindable so that setModel can notify under BR.model. Assigning the field directly would
   * skip the rebind.
   */
  @Bindable
  protected MainFragmentViewModel mModel;

  /**
   * Parameters follow id-name order, not layout order. A subclass must pass its slots in this same
   * sequence.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedCircleButtonView animatedCircleButtonView, AppCompatImageView imageViewChat,
      AppCompatImageView imageViewProfile, ProgressBar progressBar,
      FrameLayout searchResultFragmentContainer,
      SearchSettingsBottomSheet searchSettingsBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedCircleButtonView = animatedCircleButtonView;
    this.imageViewChat = imageViewChat;
    this.imageViewProfile = imageViewProfile;
    this.progressBar = progressBar;
    this.searchResultFragmentContainer = searchResultFragmentContainer;
    this.searchSettingsBottomSheet = searchSettingsBottomSheet;
  }

  /**
   * The implementation must mark the binding dirty and request a rebind, as other bindings with a
   * model do.
   */
  public abstract void setModel(@Nullable MainFragmentViewModel model);

  @Nullable
  public MainFragmentViewModel getModel() {
    // Null until setModel is called. It also stays null after setModel(null).
    return mModel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the returned binding is still for the inflated fragment_main root,
    // not for root.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_* attributes on the layout's root cannot be applied and
    // are dropped.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // view must be the root of a fragment_main layout. An already-bound view returns its existing
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the layout id passed is fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
