/*
 * Holds typed references to the views of the fragment_search_results layout and offers static ways
 * to inflate or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_search_results, and the shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). Both bind overloads likewise resolve to
 * ViewDataBinding.bind on a view that already exists. The fields are final and set once in the
 * constructor, which FragmentSearchResultsBindingImpl calls with views taken from its bindings
 * array.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public abstract class FragmentSearchResultsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final CardStackView cardStackView;

    @NonNull
    public final AppCompatImageView imageViewClose;

    @NonNull
    public final ConstraintLayout layoutTutorial;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textViewLike;

    @NonNull
    public final TextView textViewSkip;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * _localFieldCount is how many observables the subclass tracks. The views arrive in
     * alphabetical order of field name, not layout order, so the subclass's casts must follow this
     * parameter list exactly.
     */
    protected FragmentSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView appCompatImageView,
            CardStackView cardStackView, AppCompatImageView imageViewClose, ConstraintLayout layoutTutorial, ProgressBar progressBar,
            TextView textViewLike, TextView textViewSkip, TextView textViewTitle, ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.cardStackView = cardStackView;
        this.imageViewClose = imageViewClose;
        this.layoutTutorial = layoutTutorial;
        this.progressBar = progressBar;
        this.textViewLike = textViewLike;
        this.textViewSkip = textViewSkip;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component registered with DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_results, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the returned root detached and without
        // layout params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_results, null, false, component);
    }

    public static FragmentSearchResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is fragment_search_results.
        return (FragmentSearchResultsBinding) bind(component, view, R.layout.fragment_search_results);
    }
}
