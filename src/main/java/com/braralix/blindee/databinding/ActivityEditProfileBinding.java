/*
 * Holds the edit-profile screen's fifteen view handles and its one bindable variable, an
 * EditProfileActivityViewModel, along with static factories that inflate or attach to the
 * activity_edit_profile layout. ActivityEditProfileBindingImpl passes the views in through the
 * protected constructor, and the fields never change after that. setViewModel is abstract so the
 * subclass can mark its dirty bits and schedule a rebind when the model is replaced. A caller gets
 * an instance from inflate or bind and then sets the view model. After the next rebind the seven
 * profile item views show that model's profile values.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.EditProfileActivityViewModel;
import com.braralix.blindee.gui.views.ItemProfileInfoView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    // bindings
    public final ConstraintLayout actionBar;
    public final AppCompatImageView imageViewBack;
    /**
     * The seven ItemProfileInfoView fields are filled by the subclass's executeBindings through
     * setInformation, or through setGender for itemProfileInfoGender.
     */
    public final ItemProfileInfoView itemProfileInfoArtists;
    public final ItemProfileInfoView itemProfileInfoBio;
    public final ItemProfileInfoView itemProfileInfoBirthday;
    public final ItemProfileInfoView itemProfileInfoFood;
    public final ItemProfileInfoView itemProfileInfoGender;
    public final ItemProfileInfoView itemProfileInfoMovies;
    public final ItemProfileInfoView itemProfileInfoName;
    /**
     * The parent of the item rows, taken from an id-only slot; the binding sets no values on it.
     */
    public final LinearLayout profileInfoItems;
    /**
     * recyclerViewProfileImages, the Facebook button and viewConnectFacebook get no values from
     * the binding. Callers must configure them through these fields.
     */
    public final RecyclerView recyclerViewProfileImages;
    public final Button textViewConnectViewFacebook;
    public final TextView textViewHintProfileImages;
    public final TextView textViewTitle;
    public final View viewConnectFacebook;
    // variables
    @Bindable
    protected EditProfileActivityViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass may register. The subclass passes
     * 1, for the view model's profileModel field.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout actionBar
        , AppCompatImageView imageViewBack
        , ItemProfileInfoView itemProfileInfoArtists
        , ItemProfileInfoView itemProfileInfoBio
        , ItemProfileInfoView itemProfileInfoBirthday
        , ItemProfileInfoView itemProfileInfoFood
        , ItemProfileInfoView itemProfileInfoGender
        , ItemProfileInfoView itemProfileInfoMovies
        , ItemProfileInfoView itemProfileInfoName
        , LinearLayout profileInfoItems
        , RecyclerView recyclerViewProfileImages
        , Button textViewConnectViewFacebook
        , TextView textViewHintProfileImages
        , TextView textViewTitle
        , View viewConnectFacebook
        ) {
        // The base class is built first, and then each final view handle is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.imageViewBack = imageViewBack;
        this.itemProfileInfoArtists = itemProfileInfoArtists;
        this.itemProfileInfoBio = itemProfileInfoBio;
        this.itemProfileInfoBirthday = itemProfileInfoBirthday;
        this.itemProfileInfoFood = itemProfileInfoFood;
        this.itemProfileInfoGender = itemProfileInfoGender;
        this.itemProfileInfoMovies = itemProfileInfoMovies;
        this.itemProfileInfoName = itemProfileInfoName;
        this.profileInfoItems = profileInfoItems;
        this.recyclerViewProfileImages = recyclerViewProfileImages;
        this.textViewConnectViewFacebook = textViewConnectViewFacebook;
        this.textViewHintProfileImages = textViewHintProfileImages;
        this.textViewTitle = textViewTitle;
        this.viewConnectFacebook = viewConnectFacebook;
    }

    //getters and setters

    /**
     * Returns the view model.
     */
    @Nullable
    public EditProfileActivityViewModel getViewModel() {
        // Null until setViewModel runs. Reading it does not trigger a rebind.
        return mViewModel;
    }

    /**
     * Sets the view model.
     */
    public abstract void setViewModel(@Nullable EditProfileActivityViewModel viewModel);

    //static methods
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates activity_edit_profile and returns the binding created for the new tree, with no
        // view model set yet.
        return androidx.databinding.ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent and false inflates the layout detached, without parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, bindingComponent);
    }
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        // For a tree already inflated from activity_edit_profile, for example by setContentView;
        // the default component is passed along.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, Object bindingComponent) {
        // This three-argument bind is ViewDataBinding's static helper rather than an overload
        // here. The cast assumes the layout id yields this binding type.
        return (ActivityEditProfileBinding)bind(bindingComponent, view, R.layout.activity_edit_profile);
    }
}
