/*
 * Abstract data-binding holder for the item_request_message_own layout, exposing a progress bar,
 * the request status text view and the bound MessageRequest model. The static inflate and bind
 * factories pass R.layout.item_request_message_own and a binding component to ViewDataBinding,
 * which builds the concrete subclass. That subclass implements setModel to store the model and
 * schedule a rebind.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.models.messages.request.MessageRequest;

public abstract class ItemRequestMessageOwnBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBarRequest;

  @NonNull
  public final TextView textViewRequestStatus;

  @Bindable
  protected MessageRequest mModel;

  /**
   * Takes the progress bar and status view that the subclass located; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected ItemRequestMessageOwnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBarRequest, TextView textViewRequestStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarRequest = progressBarRequest;
    this.textViewRequestStatus = textViewRequestStatus;
  }

  public abstract void setModel(@Nullable MessageRequest model);

  @Nullable
  public MessageRequest getModel() {
    // Null until setModel is called with a model.
    return mModel;
  }

  @NonNull
  public static ItemRequestMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemRequestMessageOwnBinding>inflateInternal(inflater, R.layout.item_request_message_own, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestMessageOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemRequestMessageOwnBinding>inflateInternal(inflater, R.layout.item_request_message_own, null, false, component);
  }

  public static ItemRequestMessageOwnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestMessageOwnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_request_message_own layout.
    return (ItemRequestMessageOwnBinding)bind(component, view, R.layout.item_request_message_own);
  }
}
