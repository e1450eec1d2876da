/*
 * Holds the three named views of the custom marker layout and offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory resolves to
 * R.layout.custom_marker_layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public abstract class CustomMarkerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMark;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView textViewLocation;

  protected CustomMarkerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutMark, TextView textViewHint, TextView textViewLocation) {
    // _localFieldCount is the number of observables the subclass tracks. The view references are
    // final, so they are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMark = layoutMark;
    this.textViewHint = textViewHint;
    this.textViewLocation = textViewLocation;
  }

  /**
   * Inflates for root. With attachToRoot false, root only supplies layout parameters and the
   * caller must add the returned root view.
   */
  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMarkerLayoutBinding>inflateInternal(inflater, R.layout.custom_marker_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomMarkerLayoutBinding>inflateInternal(inflater, R.layout.custom_marker_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from custom_marker_layout; the cast assumes it came from that
   * layout.
   */
  public static CustomMarkerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMarkerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomMarkerLayoutBinding)bind(component, view, R.layout.custom_marker_layout);
  }
}
