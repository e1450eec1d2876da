/*
 * Gives typed access to the views of the item_text_message_own layout, including the message-state
 * icon, and holds the bindable MessageText model. The concrete subclass implements setModel, which
 * stores mModel and schedules a refresh of the text, the time and the icon. The inflate overloads
 * go through ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that has
 * already been inflated.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.models.messages.text.MessageText;

public abstract class ItemTextMessageOwnBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineStart;
    /**
     * Shows a read or sent icon chosen by ItemTextMessageOwnBindingImpl from model.isRead.
     */
    @NonNull
    public final AppCompatImageView imageViewMessageState;
    @NonNull
    public final ConstraintLayout layoutMessage;
    @NonNull
    public final TextView textViewMessage;
    @NonNull
    public final TextView textViewTime;
    /**
     * Notified under BR.model through notifyPropertyChanged in the subclass.
     */
    @Bindable
    protected MessageText mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses;
     * ItemTextMessageOwnBindingImpl passes 0.
     */
    protected ItemTextMessageOwnBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineStart, AppCompatImageView imageViewMessageState,
            ConstraintLayout layoutMessage, TextView textViewMessage, TextView textViewTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.imageViewMessageState = imageViewMessageState;
        this.layoutMessage = layoutMessage;
        this.textViewMessage = textViewMessage;
        this.textViewTime = textViewTime;
    }

    /**
     * Implementations must store the model, mark it dirty and request a rebind, as
     * ItemTextMessageOwnBindingImpl does.
     */
    public abstract void setModel(@Nullable MessageText model);

    @Nullable
    public MessageText getModel() {
        // Returns null until setModel is called, and after setModel(null).
        return mModel;
    }

    @NonNull
    public static ItemTextMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the binding component set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTextMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to inflation; the cast target matches the
        // layout id given.
        return ViewDataBinding.<ItemTextMessageOwnBinding>inflateInternal(inflater, R.layout.item_text_message_own, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTextMessageOwnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTextMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the caller adds the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<ItemTextMessageOwnBinding>inflateInternal(inflater, R.layout.item_text_message_own, null, false, component);
    }

    public static ItemTextMessageOwnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextMessageOwnBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated item_text_message_own layout, because the lookup
        // uses this layout id.
        return (ItemTextMessageOwnBinding)bind(component, view, R.layout.item_text_message_own);
    }
}
