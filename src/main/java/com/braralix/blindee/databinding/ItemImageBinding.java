/*
 * Base binding for an image page item, exposing the nextImage and previousImage views and the
 * ItemImageModel variable. The static factories inflate R.layout.item_image or bind an existing
 * view. The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * ItemImageBindingImpl implements setModel and loads the model's image.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

/**
 * Holds the views of item_image that have ids (the tap zones to either side), plus the page model whose image the layout loads.
 */
public abstract class ItemImageBinding extends ViewDataBinding {

  @NonNull
  public final android.view.View nextImage;

  @NonNull
  public final android.view.View previousImage;


  @Bindable
  protected com.braralix.blindee.databinding.models.ItemImageModel mModel;

  /**
   * nextImage comes before previousImage here, so the subclass passes bindings[3] first and
   * bindings[2] second.
   */
  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View nextImage, android.view.View previousImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextImage = nextImage;
    this.previousImage = previousImage;
  }

  public abstract void setModel(@Nullable com.braralix.blindee.databinding.models.ItemImageModel model);

  @Nullable
  public com.braralix.blindee.databinding.models.ItemImageModel getModel() {
    // Returns the last value passed to setModel, or null before any call.
    return mModel;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the item to root, false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached item with no parent layout parameters.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view using R.layout.item_image and casts it to this
    // type.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
