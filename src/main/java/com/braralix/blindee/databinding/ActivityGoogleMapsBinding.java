/*
 * Exposes the three views of the activity_google_maps layout as typed, non-null fields and
 * provides the static entry points that create them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind; both build the concrete subclass. The protected constructor only stores
 * the views it is handed. No layout variable is declared, so callers use the binding purely for
 * view access.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public abstract class ActivityGoogleMapsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  protected ActivityGoogleMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineCenter, TextView textViewCancel, TextView textViewConfirm) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineCenter = guidelineCenter;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
  }

  @NonNull
  public static ActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the app-wide component registered through DataBindingUtil.setDefaultComponent, which
    // may be null, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityGoogleMapsBinding>inflateInternal(inflater, R.layout.activity_google_maps, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityGoogleMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityGoogleMapsBinding>inflateInternal(inflater, R.layout.activity_google_maps, null, false, component);
  }

  public static ActivityGoogleMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGoogleMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which class to build, so the view must be the
    // root of a tree inflated from activity_google_maps.
    return (ActivityGoogleMapsBinding)bind(component, view, R.layout.activity_google_maps);
  }
}
