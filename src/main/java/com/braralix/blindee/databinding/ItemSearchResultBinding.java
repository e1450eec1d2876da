/*
 * Gives typed access to the four views of the item_search_result layout: like indicator, pass
 * indicator, user card and the SafeMotionLayout root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, either with the default component or a
 * given one. The bind overloads wrap a view that has already been inflated. No variable is
 * declared, so callers drive the views directly through these fields.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.base.gui.views.SafeMotionLayout;
import com.braralix.blindee.R;
import com.braralix.blindee.gui.views.UserCardView;

public abstract class ItemSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout likeIndicator;
    @NonNull
    public final SafeMotionLayout motionLayout;
    @NonNull
    public final FrameLayout passIndicator;
    @NonNull
    public final UserCardView userCard;

    /**
     * _localFieldCount is the number of observable slots the subclass uses;
     * ItemSearchResultBindingImpl passes 0.
     */
    protected ItemSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout likeIndicator, SafeMotionLayout motionLayout,
            FrameLayout passIndicator, UserCardView userCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeIndicator = likeIndicator;
        this.motionLayout = motionLayout;
        this.passIndicator = passIndicator;
        this.userCard = userCard;
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the binding component set as default in DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed straight to inflation, so with attachToRoot true the
        // new view is added to root.
        return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed and nothing is attached, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ItemSearchResultBinding>inflateInternal(inflater, R.layout.item_search_result, null, false, component);
    }

    public static ItemSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated item_search_result layout, because the lookup is
        // keyed by this layout id.
        return (ItemSearchResultBinding)bind(component, view, R.layout.item_search_result);
    }
}
