/*
 * Abstract binding for the item_friend_info layout: it exposes a divider and two text views and
 * holds the bound ItemFriendInfo. The model is a @Bindable field read through getModel. Writing it
 * is left to setModel in the subclass, which also schedules the rebind. Static inflate and bind
 * overloads resolve to ViewDataBinding with R.layout.item_friend_info, the short ones passing
 * DataBindingUtil's default component.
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
import com.braralix.network.models.ItemFriendInfo;

public abstract class ItemFriendInfoBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Written only by the subclass's setModel; it is null until then, and null is accepted.
     */
    @Bindable
    protected ItemFriendInfo mModel;

    protected ItemFriendInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView textViewDescription,
            TextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }

    @Nullable
    public ItemFriendInfo getModel() {
        return mModel;
    }

    /**
     * The implementation stores the model, marks it dirty, notifies BR.model listeners and
     * requests a rebind.
     */
    public abstract void setModel(@Nullable ItemFriendInfo model);

    @NonNull
    public static ItemFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The explicit type argument fixes the generic return type of inflateInternal.
        return ViewDataBinding.<ItemFriendInfoBinding>inflateInternal(inflater, R.layout.item_friend_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFriendInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFriendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFriendInfoBinding>inflateInternal(inflater, R.layout.item_friend_info, null, false, component);
    }

    public static ItemFriendInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFriendInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is item_friend_info.
        return (ItemFriendInfoBinding) bind(component, view, R.layout.item_friend_info);
    }
}
