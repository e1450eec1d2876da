/*
 * Base binding for the item_image_message_friend layout. It exposes the cover card, the end
 * guideline, the avatar image view and the message container, plus the MessageImage variable. The
 * static factories inflate the layout or bind an existing view, with
 * DataBindingUtil.getDefaultComponent() supplied where no component is given.
 * ItemImageMessageFriendBindingImpl implements setModel, registers the model's observable fields
 * and updates the image and progress bar.
 */
package com.braralix.blindee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.braralix.blindee.models.messages.image.MessageImage;

/**
 * Binding for R.layout.item_image_message_friend, with one bindable variable, "model".
 */
public abstract class ItemImageMessageFriendBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardViewCover;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final AppCompatImageView imageViewAvatar;
    @NonNull
    public final ConstraintLayout layoutMessage;
    @Bindable
    protected MessageImage mModel;

    /**
     * Each view is assigned once into a final field. The subclass passes imageViewAvatar from
     * bindings[1], found by its binding tag, and the other three from id-mapped slots 3 to 5.
     */
    protected ItemImageMessageFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardViewCover, Guideline guidelineEnd, AppCompatImageView imageViewAvatar,
            ConstraintLayout layoutMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewCover = cardViewCover;
        this.guidelineEnd = guidelineEnd;
        this.imageViewAvatar = imageViewAvatar;
        this.layoutMessage = layoutMessage;
    }

    public abstract void setModel(@Nullable MessageImage model);

    @Nullable
    public MessageImage getModel() {
        // Returns the last value passed to setModel, or null before any call.
        return mModel;
    }

    @NonNull
    public static ItemImageMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the row to root, false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemImageMessageFriendBinding>inflateInternal(inflater, R.layout.item_image_message_friend, root, attachToRoot, component);
    }

    @NonNull
    public static ItemImageMessageFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemImageMessageFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached row with no parent layout parameters.
        return ViewDataBinding.<ItemImageMessageFriendBinding>inflateInternal(inflater, R.layout.item_image_message_friend, null, false, component);
    }

    public static ItemImageMessageFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemImageMessageFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view using this layout id and casts it to this type.
        return (ItemImageMessageFriendBinding)bind(component, view, R.layout.item_image_message_friend);
    }
}
