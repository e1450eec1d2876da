/*
 * Exposes the views of the view_call overlay layout and holds the ImageData model shown in the
 * avatar. The static inflate and bind methods obtain the concrete binding for
 * R.layout.view_overlay_call. setModel is abstract, so the subclass decides how a new model
 * schedules a rebind. Callers inflate or bind first, then set the model.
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
import com.braralix.blindee.models.ImageData;

public abstract class ViewOverlayCallBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewCover;

  @NonNull
  public final AppCompatImageView imageViewAvatar;

  @NonNull
  public final CardView selectionCard;

  @Bindable
  protected ImageData mModel;

  /**
   * The view arguments are taken from the subclass's bindings array in this parameter order.
   */
  protected ViewOverlayCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewCover, AppCompatImageView imageViewAvatar, CardView selectionCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewCover = cardViewCover;
    this.imageViewAvatar = imageViewAvatar;
    this.selectionCard = selectionCard;
  }

  public abstract void setModel(@Nullable ImageData model);

  @Nullable
  public ImageData getModel() {
    return mModel;
  }

  @NonNull
  public static ViewOverlayCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOverlayCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root.
    return ViewDataBinding.<ViewOverlayCallBinding>inflateInternal(inflater, R.layout.view_overlay_call, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOverlayCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOverlayCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller must add getRoot() to a container.
    return ViewDataBinding.<ViewOverlayCallBinding>inflateInternal(inflater, R.layout.view_overlay_call, null, false, component);
  }

  public static ViewOverlayCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOverlayCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_overlay_call inflation.
    return (ViewOverlayCallBinding)bind(component, view, R.layout.view_overlay_call);
  }
}
