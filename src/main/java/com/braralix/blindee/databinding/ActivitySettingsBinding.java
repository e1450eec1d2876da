/*
 * Declares the settings screen's binding, holding 23 view references: action bar, picker panel,
 * buttons, a dim overlay, a back image, a NumberPicker, two switches and labels. The constructor
 * stores each view passed by a subclass in the matching final field. The static inflate and bind
 * factories all target the activity_settings layout. The non-deprecated overloads fill in
 * DataBindingUtil's default component before calling the deprecated ones, which use
 * inflateInternal or bind.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ConstraintLayout bottomPicker;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonLogOut;

  /**
   * Typed as plain View, so only View methods such as visibility and click listeners are available
   * without a cast.
   */
  @NonNull
  public final View dim;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * Kept apart from textViewLookingType; any value or label sync between the two is up to the
   * caller.
   */
  @NonNull
  public final NumberPicker numberPickerLookingType;

  /**
   * Two SwitchCompat fields share a type, as do the TextViews, so a subclass that swaps them in
   * the constructor call still compiles and binds the wrong widget.
   */
  @NonNull
  public final SwitchCompat switchCurrentLocation;

  @NonNull
  public final SwitchCompat switchPushNotifications;

  @NonNull
  public final TextView textViewAccount;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewCollaborate;

  @NonNull
  public final TextView textViewCurrentLocation;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewLookingToMeet;

  @NonNull
  public final TextView textViewLookingType;

  @NonNull
  public final TextView textViewNotifications;

  @NonNull
  public final TextView textViewPassword;

  @NonNull
  public final TextView textViewPushNotifications;

  @NonNull
  public final TextView textViewRateApp;

  @NonNull
  public final TextView textViewTellFriend;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters follow the alphabetical order of the fields; because most share a type, a subclass
   * must pass views in exactly this order, since a mismatch does not fail at compile time.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, ConstraintLayout bottomPicker, Button buttonConfirm,
      Button buttonLogOut, View dim, AppCompatImageView imageViewBack,
      NumberPicker numberPickerLookingType, SwitchCompat switchCurrentLocation,
      SwitchCompat switchPushNotifications, TextView textViewAccount, TextView textViewAppName,
      TextView textViewCollaborate, TextView textViewCurrentLocation, TextView textViewEmail,
      TextView textViewLocation, TextView textViewLookingToMeet, TextView textViewLookingType,
      TextView textViewNotifications, TextView textViewPassword,
      TextView textViewPushNotifications, TextView textViewRateApp, TextView textViewTellFriend,
      TextView textViewTitle) {
    // _localFieldCount tells the parent how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bottomPicker = bottomPicker;
    this.buttonConfirm = buttonConfirm;
    this.buttonLogOut = buttonLogOut;
    this.dim = dim;
    this.imageViewBack = imageViewBack;
    this.numberPickerLookingType = numberPickerLookingType;
    this.switchCurrentLocation = switchCurrentLocation;
    this.switchPushNotifications = switchPushNotifications;
    this.textViewAccount = textViewAccount;
    this.textViewAppName = textViewAppName;
    this.textViewCollaborate = textViewCollaborate;
    this.textViewCurrentLocation = textViewCurrentLocation;
    this.textViewEmail = textViewEmail;
    this.textViewLocation = textViewLocation;
    this.textViewLookingToMeet = textViewLookingToMeet;
    this.textViewLookingType = textViewLookingType;
    this.textViewNotifications = textViewNotifications;
    this.textViewPassword = textViewPassword;
    this.textViewPushNotifications = textViewPushNotifications;
    this.textViewRateApp = textViewRateApp;
    this.textViewTellFriend = textViewTellFriend;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_settings instead of inflating a new one.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
