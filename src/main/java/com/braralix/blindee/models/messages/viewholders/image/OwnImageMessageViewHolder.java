/*
 * Binds an own image message to its data-binding layout. A tap opens ImageViewerActivity with a
 * fade, but only when the image upload has succeeded.
 */
package com.braralix.blindee.models.messages.viewholders.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.braralix.blindee.databinding.ItemImageMessageOwnBinding;
import com.braralix.blindee.gui.activities.messenger.ImageViewerActivity;
import com.braralix.blindee.models.messages.image.MessageImage;

/**
 * Own image message view
 */
public class OwnImageMessageViewHolder extends ImageMessageViewHolder {

    ItemImageMessageOwnBinding mBinding;

    public OwnImageMessageViewHolder(View itemView) {
        super(itemView);

        // Created once here; each later setMessageImage call only swaps the model on this binding.
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setMessageImage(MessageImage messageImage) {
        mBinding.setModel(messageImage);

        // A new listener on every bind, capturing the current messageImage rather than the first
        // one bound.
        mBinding.getRoot().setOnClickListener(view -> {
            // Images still uploading, or that failed, do not open the viewer.
            if (messageImage.uploadImageState.get() == MessageImage.UploadImageState.SUCCESS) {
                Activity activity = (Activity) mBinding.getRoot().getContext();
                Intent intent = new Intent(activity, ImageViewerActivity.class);
                // The bitmap is handed to the viewer through its companion before startActivity,
                // not through the Intent.
                ImageViewerActivity.Companion.setImageBitmap(messageImage.getImageBitmap());
                activity.startActivity(intent);
                // A fade in and fade out replace the default activity transition; this follows
                // startActivity.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
