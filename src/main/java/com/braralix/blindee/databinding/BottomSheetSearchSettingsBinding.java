/*
 * Holds typed references to the views of the search settings bottom sheet and to the model that
 * drives them, and offers static ways to create a binding for the bottom_sheet_search_settings
 * layout. There are four inflate overloads. Two take a parent and an attach flag, two inflate
 * detached, and each pair differs only in whether the caller passes a binding component or the
 * default one from DataBindingUtil. The bind overloads wrap a view that is already inflated. A
 * subclass fills the final view fields once at construction and implements setModel, which decides
 * how model changes reach the views.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.base.gui.views.range.RangeSeekBar;
import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.BottomSheetSearchSettingsViewModel;

/**
 * The view fields are final and non-null, so callers can use them directly once the binding exists
 * and cannot point them at other views.
 */
public abstract class BottomSheetSearchSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final AppCompatEditText editTextAboutMe;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final Guideline guideLineTopContentTop;

  @NonNull
  public final AppCompatImageView imageViewArrow;

  @NonNull
  public final ConstraintLayout layoutAboutMe;

  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final ConstraintLayout layoutDistance;

  @NonNull
  public final ConstraintLayout layoutTypeSearch;

  @NonNull
  public final RangeSeekBar rangeSeekBarAge;

  @NonNull
  public final SeekBar seekBarDistance;

  @NonNull
  public final TextView textViewAge;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewSetUpLiveSearch;

  @NonNull
  public final TextView textViewSetUpLiveSearchDescription;

  @NonNull
  public final TextView textViewTypeSearch;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final CheckedTextView typeSearchFast;

  @NonNull
  public final CheckedTextView typeSearchFriendly;

  @NonNull
  public final CheckedTextView typeSearchReal;

  /**
   * Written by the subclass's setModel and returned unchanged by getModel; null until a model is
   * set.
   */
  @Bindable
  protected BottomSheetSearchSettingsViewModel mModel;

  /**
   * Receives the views already located in the inflated tree, in this parameter order. The subclass
   * must pass them in exactly that order, because several share a type and a swap would not fail
   * any cast. _localFieldCount is the number of observable slots the subclass watches.
   */
  protected BottomSheetSearchSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSheet, Button buttonSearch,
      AppCompatEditText editTextAboutMe, Guideline guideLineTop, Guideline guideLineTopContentTop,
      AppCompatImageView imageViewArrow, ConstraintLayout layoutAboutMe,
      ConstraintLayout layoutAge, ConstraintLayout layoutDistance,
      ConstraintLayout layoutTypeSearch, RangeSeekBar rangeSeekBarAge, SeekBar seekBarDistance,
      TextView textViewAge, TextView textViewDistance, TextView textViewSetUpLiveSearch,
      TextView textViewSetUpLiveSearchDescription, TextView textViewTypeSearch,
      ConstraintLayout topContent, CheckedTextView typeSearchFast, CheckedTextView typeSearchFriendly,
      CheckedTextView typeSearchReal) {
    // The base class must be set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.buttonSearch = buttonSearch;
    this.editTextAboutMe = editTextAboutMe;
    this.guideLineTop = guideLineTop;
    this.guideLineTopContentTop = guideLineTopContentTop;
    this.imageViewArrow = imageViewArrow;
    this.layoutAboutMe = layoutAboutMe;
    this.layoutAge = layoutAge;
    this.layoutDistance = layoutDistance;
    this.layoutTypeSearch = layoutTypeSearch;
    this.rangeSeekBarAge = rangeSeekBarAge;
    this.seekBarDistance = seekBarDistance;
    this.textViewAge = textViewAge;
    this.textViewDistance = textViewDistance;
    this.textViewSetUpLiveSearch = textViewSetUpLiveSearch;
    this.textViewSetUpLiveSearchDescription = textViewSetUpLiveSearchDescription;
    this.textViewTypeSearch = textViewTypeSearch;
    this.topContent = topContent;
    this.typeSearchFast = typeSearchFast;
    this.typeSearchFriendly = typeSearchFriendly;
    this.typeSearchReal = typeSearchReal;
  }

  /**
   * Abstract so the implementation can store the model and mark dependent views for refresh.
   */
  public abstract void setModel(@Nullable BottomSheetSearchSettingsViewModel model);

  @Nullable
  public BottomSheetSearchSettingsViewModel getModel() {
    // Only returns the stored field; no rebinding takes place here.
    return mModel;
  }

  @NonNull
  public static BottomSheetSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters and the caller must add the view itself.
    return ViewDataBinding.<BottomSheetSearchSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_search_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSearchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's top view are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSearchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what makes this overload produce a detached view.
    return ViewDataBinding.<BottomSheetSearchSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_search_settings, null, false, component);
  }

  public static BottomSheetSearchSettingsBinding bind(@NonNull View view) {
    // Expects the root view of a bottom_sheet_search_settings layout and returns the binding for
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSearchSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed to bind fixes which binding class is built.
    return (BottomSheetSearchSettingsBinding)bind(component, view, R.layout.bottom_sheet_search_settings);
  }
}
