/*
 * Holds typed references to the twelve views of the video chat layout, plus the screen's view
 * model, and offers static ways to create a binding for that layout. Every inflate overload ends
 * in inflateInternal with R.layout.activity_video_chat, either under a parent or detached. The
 * bind overloads wrap a view that has already been inflated. The subclass that is returned fills
 * the final view fields once, in its constructor, and decides how setViewModel pushes data into
 * the views.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;
import com.braralix.blindee.databinding.viewmodels.VideoChatActivityViewModel;
import com.twilio.video.VideoTextureView;
import com.twilio.video.VideoView;

public abstract class ActivityVideoChatBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final CardView cameraView;

  @NonNull
  public final FrameLayout cardChangeMicrophoneState;

  @NonNull
  public final FrameLayout cardFinishCall;

  @NonNull
  public final FrameLayout cardSwitchCamera;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final LinearLayout layoutCallState;

  @NonNull
  public final VideoTextureView participantVideo;

  @NonNull
  public final AppCompatImageView temporaryPhoto;

  @NonNull
  public final TextView textCallStatus;

  @NonNull
  public final VideoView textureView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; stays null until a view
   * model is set.
   */
  @Bindable
  protected VideoChatActivityViewModel mViewModel;

  /**
   * Receives the views already looked up from the inflated tree. _localFieldCount is the number of
   * observable slots the subclass watches.
   */
  protected ActivityVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionBar, CardView cameraView, FrameLayout cardChangeMicrophoneState,
      FrameLayout cardFinishCall, FrameLayout cardSwitchCamera, Guideline guidelineBottom,
      AppCompatImageView imageViewBack, LinearLayout layoutCallState,
      VideoTextureView participantVideo, AppCompatImageView temporaryPhoto,
      TextView textCallStatus, VideoView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cameraView = cameraView;
    this.cardChangeMicrophoneState = cardChangeMicrophoneState;
    this.cardFinishCall = cardFinishCall;
    this.cardSwitchCamera = cardSwitchCamera;
    this.guidelineBottom = guidelineBottom;
    this.imageViewBack = imageViewBack;
    this.layoutCallState = layoutCallState;
    this.participantVideo = participantVideo;
    this.temporaryPhoto = temporaryPhoto;
    this.textCallStatus = textCallStatus;
    this.textureView = textureView;
  }

  /**
   * Left abstract so the implementation can store the value and mark the views that depend on it
   * for refresh.
   */
  public abstract void setViewModel(@Nullable VideoChatActivityViewModel viewModel);

  @Nullable
  public VideoChatActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    // With true, the view is added to root.
    return ViewDataBinding.<ActivityVideoChatBinding>inflateInternal(inflater, R.layout.activity_video_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters set on the layout's top view are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoChatBinding>inflateInternal(inflater, R.layout.activity_video_chat, null, false, component);
  }

  public static ActivityVideoChatBinding bind(@NonNull View view) {
    // Expects the root view of an activity_video_chat layout and returns the binding for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in fixes which binding class is built.
    return (ActivityVideoChatBinding)bind(component, view, R.layout.activity_video_chat);
  }
}
