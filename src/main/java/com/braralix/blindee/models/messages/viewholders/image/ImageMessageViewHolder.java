/*
 * Base holder for image rows. setModel accepts only MessageImage instances, stores them and passes
 * them to the subclass's setMessageImage.
 */
package com.braralix.blindee.models.messages.viewholders.image;

import android.view.View;

import com.braralix.blindee.models.messages.Message;
import com.braralix.blindee.models.messages.image.MessageImage;
import com.braralix.blindee.models.messages.viewholders.MessageViewHolder;

/**
 * ImageMessage ViewHolder
 */
public abstract class ImageMessageViewHolder extends MessageViewHolder {

    public ImageMessageViewHolder(View itemView) {
        // The MEDIA type keeps the long-click handler installed by the base constructor.
        super(itemView, MessageType.MEDIA);
    }

    @Override
    public void setModel(Message message) {
        // Other message types are ignored silently, and the previously bound model stays in place.
        if (message instanceof MessageImage) {
            this.message = message;
            setMessageImage((MessageImage) message);
        }
    }

    public abstract void setMessageImage(MessageImage messageImage);
}
