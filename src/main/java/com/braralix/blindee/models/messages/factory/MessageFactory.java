/*
 * Builds a chat message view holder from a view type. The default method maps the three message
 * type constants to three abstract creation methods. OwnMessageFactory and FriendMessageFactory
 * implement those methods with their own layouts.
 */
package com.braralix.blindee.models.messages.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braralix.blindee.models.messages.image.MessageImage;
import com.braralix.blindee.models.messages.request.MessageRequest;
import com.braralix.blindee.models.messages.text.MessageText;
import com.braralix.blindee.models.messages.viewholders.MessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.image.ImageMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.request.RequestMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.text.TextMessageViewHolder;

import java.lang.ref.WeakReference;

public interface MessageFactory {

    default MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context and is read back from the weak reference at
        // once, for the calls below.
        WeakReference<LayoutInflater> inflaterWeakReference = new WeakReference<>(LayoutInflater.from(parent.getContext()));
        LayoutInflater inflater = inflaterWeakReference.get();

        // For example, viewType MessageImage.MESSAGE_IMAGE_TYPE (130) goes to
        // createImageMessageViewHolder; any value other than the three constants returns null, so
        // callers must pass only these types.
        switch (viewType) {
            case MessageText.MESSAGE_TEXT_TYPE:
                return createTextMessageViewHolder(inflater, parent);
            case MessageRequest.MESSAGE_REQUEST_TYPE:
                return createRequestMessageViewHolder(inflater, parent);
            case MessageImage.MESSAGE_IMAGE_TYPE:
                return createImageMessageViewHolder(inflater, parent);
            default:
                return null;
        }
    }

    TextMessageViewHolder createTextMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup);

    RequestMessageViewHolder createRequestMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup);

    ImageMessageViewHolder createImageMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup);
}
