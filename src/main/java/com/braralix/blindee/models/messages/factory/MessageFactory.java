package com.braralix.blindee.models.messages.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braralix.blindee.models.messages.viewholders.MessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.image.ImageMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.request.RequestMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.text.TextMessageViewHolder;

import java.lang.ref.WeakReference;

/**
 * Maps a view type to a holder; implementations choose the layout set, own or friend.
 */
public interface MessageFactory {

    default MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        // The inflater is read back from the weak reference at once, so it stays strongly held for
        // the rest of this call.
        WeakReference<LayoutInflater> inflaterWeakReference = new WeakReference<>(LayoutInflater.from(parent.getContext()));
        LayoutInflater inflater = inflaterWeakReference.get();

        switch (viewType) {
            case 101: // text message
                return createTextMessageViewHolder(inflater, parent);
            case 120: // request message
                return createRequestMessageViewHolder(inflater, parent);
            // 130 equals MessageImage.MESSAGE_IMAGE_TYPE (0x82); the two must stay in step.
            case 130: // image message
                return createImageMessageViewHolder(inflater, parent);
            default:
                // Unknown view types return null, and the adapter must not be given such a type.
                return null;
        }
    }

    TextMessageViewHolder createTextMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup);

    RequestMessageViewHolder createRequestMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup);

    ImageMessageViewHolder createImageMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup);
}
