/*
 * Gives typed access to the views of the item_text_message_friend layout and holds the bindable
 * MessageText model. The concrete subclass implements setModel, which stores mModel and schedules
 * the views to be refreshed. The inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout id, and bind wraps a view that has already been inflated.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.models.messages.text.MessageText;

public abstract class ItemTextMessageFriendBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final ConstraintLayout layoutMessage;
    @NonNull
    public final TextView textViewMessage;
    @NonNull
    public final TextView textViewTime;
    /**
     * Written only by the subclass setModel, which then announces BR.model; getModel reads it
     * back.
     */
    @Bindable
    protected MessageText mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses;
     * ItemTextMessageFriendBindingImpl passes 0.
     */
    protected ItemTextMessageFriendBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline guidelineEnd, ConstraintLayout layoutMessage,
            TextView textViewMessage, TextView textViewTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineEnd = guidelineEnd;
        this.layoutMessage = layoutMessage;
        this.textViewMessage = textViewMessage;
        this.textViewTime = textViewTime;
    }

    /**
     * Implementations must store the model, mark it dirty and request a rebind, as
     * ItemTextMessageFriendBindingImpl does.
     */
    public abstract void setModel(@Nullable MessageText model);

    @Nullable
    public MessageText getModel() {
        // Returns null until setModel is called, and after setModel(null).
        return mModel;
    }

    @NonNull
    public static ItemTextMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the binding component set as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTextMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight to inflation; the cast target matches the
        // layout id given.
        return ViewDataBinding.<ItemTextMessageFriendBinding>inflateInternal(inflater, R.layout.item_text_message_friend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTextMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTextMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the caller adds the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<ItemTextMessageFriendBinding>inflateInternal(inflater, R.layout.item_text_message_friend, null, false, component);
    }

    public static ItemTextMessageFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTextMessageFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated item_text_message_friend layout, because the
        // lookup uses this layout id.
        return (ItemTextMessageFriendBinding)bind(component, view, R.layout.item_text_message_friend);
    }
}
