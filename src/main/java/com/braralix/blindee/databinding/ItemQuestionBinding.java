/*
 * Abstract data-binding holder for the item_question layout, exposing its one question text view
 * and the bound MessageText model. The static inflate and bind factories pass
 * R.layout.item_question and a binding component to ViewDataBinding, which returns the concrete
 * subclass. That subclass implements setModel, which stores the model and schedules a rebind.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.models.messages.text.MessageText;

public abstract class ItemQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewQuestion;

  @Bindable
  protected MessageText mModel;

  /**
   * Stores the text view that the subclass located in the inflated layout.
   */
  protected ItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewQuestion = textViewQuestion;
  }

  public abstract void setModel(@Nullable MessageText model);

  @Nullable
  public MessageText getModel() {
    // Null until setModel is called with a model.
    return mModel;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemQuestionBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
  }

  public static ItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated item_question layout.
    return (ItemQuestionBinding)bind(component, view, R.layout.item_question);
  }
}
