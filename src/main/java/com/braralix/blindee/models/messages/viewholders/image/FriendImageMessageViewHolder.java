/*
 * Binds an image message that is not own to its data-binding layout. A tap on the row opens
 * ImageViewerActivity with a fade, but only once the image upload has succeeded.
 */
package com.braralix.blindee.models.messages.viewholders.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.braralix.blindee.databinding.ItemImageMessageFriendBinding;
import com.braralix.blindee.gui.activities.messenger.ImageViewerActivity;
import com.braralix.blindee.models.messages.image.MessageImage;

public class FriendImageMessageViewHolder extends ImageMessageViewHolder {

    ItemImageMessageFriendBinding mBinding;

    public FriendImageMessageViewHolder(View itemView) {
        super(itemView);

        // The binding is created once per holder and reused for every model bound later.
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setMessageImage(MessageImage messageImage) {
        mBinding.setModel(messageImage);

        // The listener is replaced on each bind so that it captures the message currently shown.
        mBinding.getRoot().setOnClickListener(view -> {
            // Taps are ignored while the upload state is anything other than SUCCESS.
            if (messageImage.uploadImageState.get() == MessageImage.UploadImageState.SUCCESS) {
                Activity activity = (Activity) mBinding.getRoot().getContext();
                Intent intent = new Intent(activity, ImageViewerActivity.class);
                // The bitmap travels through a static setter on the viewer's companion rather than
                // Intent extras, so it is set before the activity starts.
                ImageViewerActivity.Companion.setImageBitmap(messageImage.getImageBitmap());
                activity.startActivity(intent);
                // Replaces the default transition with fades; it is called right after
                // startActivity.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
}
