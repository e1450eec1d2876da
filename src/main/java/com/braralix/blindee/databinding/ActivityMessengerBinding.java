/*
 * Exposes the messenger screen's views (an action bar and an input row as ConstraintLayouts, six
 * AppCompatImageView controls, a RecyclerView for chat messages, a RoundImageView and a title
 * TextView) together with one MessengerActivityViewModel layout variable. Every inflate and bind
 * overload ends in ViewDataBinding with the activity_messenger layout id, which builds the
 * concrete subclass. The protected constructor stores the eleven views. setViewModel is abstract,
 * so the subclass decides how the view model reaches the views.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braralix.base.gui.views.RoundImageView;
import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.MessengerActivityViewModel;

public abstract class ActivityMessengerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView imageViewAdd;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewEyeState;

  @NonNull
  public final AppCompatImageView imageViewMoreOptions;

  /**
   * The six image views share one type, so code must pick them by field name; nothing in the type
   * system distinguishes the send button from the others.
   */
  @NonNull
  public final AppCompatImageView imageViewSendMessage;

  @NonNull
  public final AppCompatImageView imageViewVideoChat;

  @NonNull
  public final ConstraintLayout layoutInputMessage;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView, so the holder of
   * the binding must supply both before any message shows.
   */
  @NonNull
  public final RecyclerView recyclerViewChatMessages;

  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Backs the viewModel layout variable; it is null until setViewModel runs, and getViewModel
   * returns whatever was last stored.
   */
  @Bindable
  protected MessengerActivityViewModel mViewModel;

  /**
   * Arguments are assigned one-to-one to fields of the same name, so a caller that swaps two
   * same-typed views, such as two of the image views or the two ConstraintLayouts, compiles but
   * wires the wrong view.
   */
  protected ActivityMessengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, AppCompatImageView imageViewAdd, AppCompatImageView imageViewBack,
      AppCompatImageView imageViewEyeState, AppCompatImageView imageViewMoreOptions,
      AppCompatImageView imageViewSendMessage, AppCompatImageView imageViewVideoChat,
      ConstraintLayout layoutInputMessage, RecyclerView recyclerViewChatMessages,
      RoundImageView roundImageView, TextView textViewTitle) {
    // _localFieldCount sizes the base class's table of observed fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.imageViewAdd = imageViewAdd;
    this.imageViewBack = imageViewBack;
    this.imageViewEyeState = imageViewEyeState;
    this.imageViewMoreOptions = imageViewMoreOptions;
    this.imageViewSendMessage = imageViewSendMessage;
    this.imageViewVideoChat = imageViewVideoChat;
    this.layoutInputMessage = layoutInputMessage;
    this.recyclerViewChatMessages = recyclerViewChatMessages;
    this.roundImageView = roundImageView;
    this.textViewTitle = textViewTitle;
  }

  /**
   * The annotation allows null; implementations keep the value in mViewModel for getViewModel.
   */
  public abstract void setViewModel(@Nullable MessengerActivityViewModel viewModel);

  @Nullable
  public MessengerActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessengerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when root is non-null and attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMessengerBinding>inflateInternal(inflater, R.layout.activity_messenger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached root view.
    return ViewDataBinding.<ActivityMessengerBinding>inflateInternal(inflater, R.layout.activity_messenger, null, false, component);
  }

  public static ActivityMessengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMessengerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of an
    // activity_messenger tree for the cast to hold.
    return (ActivityMessengerBinding)bind(component, view, R.layout.activity_messenger);
  }
}
