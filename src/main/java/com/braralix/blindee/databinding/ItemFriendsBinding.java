/*
 * Base binding for a friend list row, holding the round avatar image, the name text view and the
 * FriendViewModel variable. The static factories inflate R.layout.item_friends or bind an existing
 * view. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * ItemFriendsBindingImpl implements setViewModel, which stores into mViewModel and schedules a
 * rebind.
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

import com.braralix.base.gui.views.RoundImageView;
import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.FriendViewModel;

/**
 * Binding for R.layout.item_friends, with one bindable variable, "viewModel".
 */
public abstract class ItemFriendsBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView roundImageView;
    @NonNull
    public final TextView textViewName;
    @Bindable
    protected FriendViewModel mViewModel;

    /**
     * The views are assigned once into final fields; the subclass passes the avatar from
     * bindings[1] and the name from bindings[2].
     */
    protected ItemFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView roundImageView, TextView textViewName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImageView = roundImageView;
        this.textViewName = textViewName;
    }

    public abstract void setViewModel(@Nullable FriendViewModel viewModel);

    @Nullable
    public FriendViewModel getViewModel() {
        // Returns the last value passed to setViewModel, or null before any call.
        return mViewModel;
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the row to root, false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached row with no parent layout parameters.
        return ViewDataBinding.<ItemFriendsBinding>inflateInternal(inflater, R.layout.item_friends, null, false, component);
    }

    public static ItemFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFriendsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view using R.layout.item_friends and casts it to
        // this type.
        return (ItemFriendsBinding)bind(component, view, R.layout.item_friends);
    }
}
