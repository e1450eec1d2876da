/*
 * Exposes the fragment_friend_profile views that have ids and holds the FoundUser the layout
 * binds. setModel is left to the subclass, which stores the value in mModel and requests a rebind;
 * getModel reads the same field. The inflate overloads create a new tree and the bind overloads
 * use an existing one. The forms without a component argument add DataBindingUtil's default
 * component before calling the deprecated forms, which pass the layout id through ViewDataBinding.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

/**
 * Holds the views of fragment_friend_profile that have ids, plus the friend shown: the name and age line is bound from model.
 */
public abstract class FragmentFriendProfileBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.Button buttonDelete;

  @NonNull
  public final android.widget.Button buttonMessage;

  @NonNull
  public final android.widget.LinearLayout linearLayoutPageIndicators;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewFriendInfo;

  @NonNull
  public final android.widget.TextView textViewNameAndAge;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPagerImages;


  @Bindable
  protected com.braralix.network.models.FoundUser mModel;

  /**
   * Takes delete and message buttons, indicator layout, info list, text and pager in that order,
   * and the subclass must keep it.
   */
  protected FragmentFriendProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonDelete, android.widget.Button buttonMessage, android.widget.LinearLayout linearLayoutPageIndicators, androidx.recyclerview.widget.RecyclerView recyclerViewFriendInfo, android.widget.TextView textViewNameAndAge, androidx.viewpager.widget.ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonMessage = buttonMessage;
    this.linearLayoutPageIndicators = linearLayoutPageIndicators;
    this.recyclerViewFriendInfo = recyclerViewFriendInfo;
    this.textViewNameAndAge = textViewNameAndAge;
    this.viewPagerImages = viewPagerImages;
  }

  /**
   * The subclass stores the value in mModel and schedules a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable com.braralix.network.models.FoundUser model);

  @Nullable
  public com.braralix.network.models.FoundUser getModel() {
    // Returns the last value given to setModel, or null before any call.
    return mModel;
  }

  @NonNull
  public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // DataBindingUtil picks the concrete binding for fragment_friend_profile, so the result is the
    // subclass that implements setModel.
    return ViewDataBinding.<FragmentFriendProfileBinding>inflateInternal(inflater, R.layout.fragment_friend_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendProfileBinding>inflateInternal(inflater, R.layout.fragment_friend_profile, null, false, component);
  }

  public static FragmentFriendProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFriendProfileBinding)bind(component, view, R.layout.fragment_friend_profile);
  }
}
