/*
 * Exposes the views of activity_incoming_call, namely two round image buttons, four guidelines, a
 * photo and a user-name text, together with a FoundUser layout variable that drives the photo and
 * the name. Static inflate and bind overloads reach ViewDataBinding with this layout id, which
 * constructs the concrete subclass. The constructor stores the eight views in the order received,
 * so the subclass's call must pass them in that order. setUserModel is abstract, and getUserModel
 * returns the stored value.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.base.gui.views.RoundImageView;
import com.braralix.blindee.R;
import com.braralix.network.models.FoundUser;

public abstract class ActivityIncomingCallBinding extends ViewDataBinding {
  /**
   * acceptCall and cancelCall are only exposed here; this class attaches no click listeners, so
   * whoever holds the binding wires their actions.
   */
  @NonNull
  public final RoundImageView acceptCall;

  @NonNull
  public final RoundImageView cancelCall;

  /**
   * The four guidelines are exposed because they carry ids in the layout; no view data is bound to
   * them.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView temporaryPhoto;

  @NonNull
  public final TextView textUserName;

  /**
   * Backs the userModel layout variable; it is null until setUserModel or setVariable assigns it.
   */
  @Bindable
  protected FoundUser mUserModel;

  /**
   * Each argument is assigned to the field of the same name; the four Guideline parameters share a
   * type, so swapping two of them still compiles but wires the wrong view.
   */
  protected ActivityIncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView acceptCall, RoundImageView cancelCall, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop,
      AppCompatImageView temporaryPhoto, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptCall = acceptCall;
    this.cancelCall = cancelCall;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.temporaryPhoto = temporaryPhoto;
    this.textUserName = textUserName;
  }

  /**
   * null is allowed; the subclass then binds a null name and a null avatar.
   */
  public abstract void setUserModel(@Nullable FoundUser userModel);

  @Nullable
  public FoundUser getUserModel() {
    return mUserModel;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, which may be null, and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when root is non-null and attachToRoot is true; otherwise
    // root only lends layout parameters.
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned root view is detached.
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, null, false, component);
  }

  public static ActivityIncomingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityIncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the mapper builds, so the view must be the root of an
    // activity_incoming_call tree.
    return (ActivityIncomingCallBinding)bind(component, view, R.layout.activity_incoming_call);
  }
}
