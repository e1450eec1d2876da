/*
 * Abstract data-binding holder for the item_request_message_friend layout. It exposes the action
 * row with its cancel and confirm text views, the request status text view, and the bound
 * MessageRequest model. The static inflate and bind factories pass
 * R.layout.item_request_message_friend and a binding component to ViewDataBinding to build the
 * concrete subclass. That subclass implements setModel and the click handling.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.models.messages.request.MessageRequest;

public abstract class ItemRequestMessageFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewConfirm;

  @NonNull
  public final TextView textViewRequestStatus;

  @Bindable
  protected MessageRequest mModel;

  /**
   * Receives the four views found by the subclass; _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve.
   */
  protected ItemRequestMessageFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutActions, TextView textViewCancel,
      TextView textViewConfirm, TextView textViewRequestStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActions = layoutActions;
    this.textViewCancel = textViewCancel;
    this.textViewConfirm = textViewConfirm;
    this.textViewRequestStatus = textViewRequestStatus;
  }

  public abstract void setModel(@Nullable MessageRequest model);

  @Nullable
  public MessageRequest getModel() {
    // Null until setModel is called with a model.
    return mModel;
  }

  @NonNull
  public static ItemRequestMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemRequestMessageFriendBinding>inflateInternal(inflater, R.layout.item_request_message_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemRequestMessageFriendBinding>inflateInternal(inflater, R.layout.item_request_message_friend, null, false, component);
  }

  public static ItemRequestMessageFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestMessageFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_request_message_friend layout.
    return (ItemRequestMessageFriendBinding)bind(component, view, R.layout.item_request_message_friend);
  }
}
