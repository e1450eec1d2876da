/*
 * Declares the abstract binding for the item_messages layout: it holds final references to the
 * row's views and the bindable MessageViewModel, while a subclass supplies setViewModel and the
 * view updates. The static inflate and bind helpers create or attach a binding, and those without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.base.gui.views.RoundImageView;
import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.MessageViewModel;

public abstract class ItemMessagesBinding extends ViewDataBinding {

  @NonNull
  public final Guideline bottomTextGuideLine;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endTextGuideLine;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final TextView textViewLastMessage;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final Guideline topTextGuideLine;

  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * Receives the views already resolved by the subclass from the layout, plus the number of
   * observable slots it will register.
   */
  protected ItemMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomTextGuideLine, View divider, Guideline endTextGuideLine,
      RoundImageView roundImageView, TextView textViewLastMessage, TextView textViewName,
      Guideline topTextGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTextGuideLine = bottomTextGuideLine;
    this.divider = divider;
    this.endTextGuideLine = endTextGuideLine;
    this.roundImageView = roundImageView;
    this.textViewLastMessage = textViewLastMessage;
    this.textViewName = textViewName;
    this.topTextGuideLine = topTextGuideLine;
  }

  /**
   * The implementation in ItemMessagesBindingImpl stores the model, marks it dirty and schedules a
   * rebind, so the views change on the next pass rather than during this call.
   */
  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    // Null until a model is set.
    return mViewModel;
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_messages and wraps it; with attachToRoot true the row is also added to root.
    return ViewDataBinding.<ItemMessagesBinding>inflateInternal(inflater, R.layout.item_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @NonNull
  @Deprecated
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters from the layout's root
    // element are not applied here.
    return ViewDataBinding.<ItemMessagesBinding>inflateInternal(inflater, R.layout.item_messages, null, false, component);
  }

  public static ItemMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_messages layout; the result is cast to this
    // type.
    return (ItemMessagesBinding)bind(component, view, R.layout.item_messages);
  }
}
