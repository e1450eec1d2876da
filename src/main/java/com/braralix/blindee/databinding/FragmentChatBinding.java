/*
 * Gives typed access to the fragment_chat views: a main image, a friends layout and list, a
 * message list with its swipe-refresh layout, and a no-messages text. Callers get an instance from
 * inflate, which creates the view tree, or from bind, which uses a tree already inflated. The
 * short overloads add DataBindingUtil's default component and forward to the long ones. The
 * subclass hands the views to the protected constructor, and the final fields keep them for the
 * binding's life.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braralix.blindee.R;

/**
 * Binding for R.layout.fragment_chat. The layout has no variables, only views with ids.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageViewMain;
    @NonNull
    public final LinearLayout layoutFriends;
    @NonNull
    public final RecyclerView recyclerViewFriends;
    @NonNull
    public final RecyclerView recyclerViewMessages;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshMessages;
    @NonNull
    public final TextView textNoMessages;

    /**
     * The subclass must pass every view, since the fields are read as non-null.
     */
    protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageViewMain, LinearLayout layoutFriends, RecyclerView recyclerViewFriends,
            RecyclerView recyclerViewMessages, SwipeRefreshLayout swipeRefreshMessages, TextView textNoMessages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewMain = imageViewMain;
        this.layoutFriends = layoutFriends;
        this.recyclerViewFriends = recyclerViewFriends;
        this.recyclerViewMessages = recyclerViewMessages;
        this.swipeRefreshMessages = swipeRefreshMessages;
        this.textNoMessages = textNoMessages;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal passes the fragment_chat layout id to DataBindingUtil, which returns the
        // layout's concrete binding.
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the top view gets no parent layout parameters and is left
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
    }

    public static FragmentChatBinding bind(@NonNull View view) {
        // The view should be the root of a fragment_chat tree; the binding is built around it
        // without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
    }
}
