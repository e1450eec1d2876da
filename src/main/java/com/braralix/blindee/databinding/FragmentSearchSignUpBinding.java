/*
 * Holds typed references to the views of the fragment_search_sign_up layout: an action bar with a
 * back image, two text views, four CheckedTextView search-type options and a done button. Each
 * inflate overload resolves to ViewDataBinding.inflateInternal with
 * R.layout.fragment_search_sign_up, and each bind overload resolves to ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * FragmentSearchSignUpBindingImpl supplies the final view fields once, through the constructor.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public abstract class FragmentSearchSignUpBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final Button buttonDone;

    @NonNull
    public final AppCompatImageView imageViewBack;

    @NonNull
    public final TextView textViewStartPreference;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final CheckedTextView typeSearchEveryone;

    @NonNull
    public final CheckedTextView typeSearchFemale;

    @NonNull
    public final CheckedTextView typeSearchMale;

    @NonNull
    public final CheckedTextView typeSearchTransgender;

    /**
     * The view parameters are in alphabetical order of field name, so the four typeSearch views do
     * not follow their on-screen order; the subclass's casts must match this list position by
     * position.
     */
    protected FragmentSearchSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionBar, Button buttonDone,
            AppCompatImageView imageViewBack, TextView textViewStartPreference, TextView textViewTitle, CheckedTextView typeSearchEveryone,
            CheckedTextView typeSearchFemale, CheckedTextView typeSearchMale, CheckedTextView typeSearchTransgender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.buttonDone = buttonDone;
        this.imageViewBack = imageViewBack;
        this.textViewStartPreference = textViewStartPreference;
        this.textViewTitle = textViewTitle;
        this.typeSearchEveryone = typeSearchEveryone;
        this.typeSearchFemale = typeSearchFemale;
        this.typeSearchMale = typeSearchMale;
        this.typeSearchTransgender = typeSearchTransgender;
    }

    @NonNull
    public static FragmentSearchSignUpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchSignUpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to the given parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached, with no layout params taken from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_sign_up, null, false, component);
    }

    public static FragmentSearchSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is fragment_search_sign_up.
        return (FragmentSearchSignUpBinding) bind(component, view, R.layout.fragment_search_sign_up);
    }
}
