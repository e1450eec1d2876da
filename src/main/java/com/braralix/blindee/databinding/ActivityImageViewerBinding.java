/*
 * Exposes the back-button image and the zoomable PhotoView of activity_image_viewer as typed
 * fields, and holds one layout variable, a MessageImage model. The static inflate and bind
 * overloads all reach ViewDataBinding with this layout id, which constructs the concrete subclass.
 * setModel is abstract, so the subclass decides how a new model reaches the views, while getModel
 * just returns the stored field.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.models.messages.image.MessageImage;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final PhotoView photoView;

  /**
   * Backs the layout variable named model; it stays null until setModel or setVariable supplies a
   * value.
   */
  @Bindable
  protected MessageImage mModel;

  protected ActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewBack, PhotoView photoView) {
    // The subclass passes 0 observed fields, so the base class tracks no observable objects for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.photoView = photoView;
  }

  /**
   * null is accepted and is also what getModel reports before any assignment.
   */
  public abstract void setModel(@Nullable MessageImage model);

  @Nullable
  public MessageImage getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and delegates to the overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated tree only when it is non-null and attachToRoot is true; otherwise
    // it just provides layout parameters.
    return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityImageViewerBinding>inflateInternal(inflater, R.layout.activity_image_viewer, null, false, component);
  }

  public static ActivityImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImageViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_image_viewer tree, since the layout id selects
    // which binding class the mapper creates.
    return (ActivityImageViewerBinding)bind(component, view, R.layout.activity_image_viewer);
  }
}
