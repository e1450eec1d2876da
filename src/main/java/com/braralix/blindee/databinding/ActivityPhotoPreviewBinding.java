/*
 * Declares the photo preview screen's binding: public fields for the done button, the back image
 * and the zoomable PhotoView, plus a bindable MessageImage model that a subclass sets through
 * setModel. The static inflate and bind factories all use the activity_photo_preview layout. The
 * non-deprecated overloads pass DataBindingUtil's default component to the deprecated ones, which
 * call inflateInternal or bind.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.models.messages.image.MessageImage;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDone;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final PhotoView photoView;

  /**
   * Holds whatever the subclass's setModel last stored; getModel returns it and is null until a
   * model is set.
   */
  @Bindable
  protected MessageImage mModel;

  /**
   * _localFieldCount is the number of observables the subclass may register;
   * ActivityPhotoPreviewBindingImpl passes 0.
   */
  protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDone, AppCompatImageView imageViewBack, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.imageViewBack = imageViewBack;
    this.photoView = photoView;
  }

  public abstract void setModel(@Nullable MessageImage model);

  @Nullable
  public MessageImage getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null, in which case
   * nothing is attached.
   */
  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, null, false, component);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_photo_preview instead of inflating a
    // new one.
    return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
  }
}
