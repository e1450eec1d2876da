/*
 * Typed access to the camera screen's views that carry ids, plus static factories that inflate or
 * bind the layout through ViewDataBinding. Each overload without a component forwards to the
 * deprecated overload that takes one, passing DataBindingUtil's default component, and that
 * overload calls inflateInternal or the inherited bind with R.layout.activity_camera. The subclass
 * finds the views and passes them to the protected constructor, which stores them in final fields.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braralix.blindee.R;

/**
 * Views of activity_camera that carry ids: the camera preview, its controls and the dim shown while a picture is taken. The layout declares no variables.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final com.otaliastudios.cameraview.CameraView camera;
    @NonNull
    public final androidx.cardview.widget.CardView cardChangeFlashState;
    @NonNull
    public final androidx.cardview.widget.CardView cardMakePhoto;
    @NonNull
    public final androidx.cardview.widget.CardView cardSwitchCamera;
    @NonNull
    public final android.view.View dim;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFlash;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewClose;

    /**
     * The subclass passes the views already cast, in this parameter order; _localFieldCount goes
     * straight to the superclass, and the subclass passes 0.
     */
    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.otaliastudios.cameraview.CameraView camera
        , androidx.cardview.widget.CardView cardChangeFlashState
        , androidx.cardview.widget.CardView cardMakePhoto
        , androidx.cardview.widget.CardView cardSwitchCamera
        , android.view.View dim
        , androidx.appcompat.widget.AppCompatImageView imageFlash
        , androidx.appcompat.widget.AppCompatImageView imageViewClose
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.cardChangeFlashState = cardChangeFlashState;
        this.cardMakePhoto = cardMakePhoto;
        this.cardSwitchCamera = cardSwitchCamera;
        this.dim = dim;
        this.imageFlash = imageFlash;
        this.imageViewClose = imageViewClose;
    }

    //static methods
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout params from one and is returned
        // detached.
        return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, bindingComponent);
    }
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The lookup is keyed by R.layout.activity_camera, so view should be the root of an
        // inflated activity_camera layout for this cast to match.
        return (ActivityCameraBinding)bind(bindingComponent, view, R.layout.activity_camera);
    }
}
