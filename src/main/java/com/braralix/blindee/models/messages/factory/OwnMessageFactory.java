/*
 * Builds the sender-side view holders for text, request and image messages. It mirrors
 * FriendMessageFactory but uses the Own layouts and holders.
 * MessageFactory.createMessageViewHolder picks which of the three methods runs from the view type.
 */
package com.braralix.blindee.models.messages.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braralix.blindee.databinding.ItemImageMessageOwnBinding;
import com.braralix.blindee.databinding.ItemRequestMessageOwnBinding;
import com.braralix.blindee.databinding.ItemTextMessageOwnBinding;
import com.braralix.blindee.models.messages.viewholders.image.ImageMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.image.OwnImageMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.request.OwnRequestMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.request.RequestMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.text.OwnTextMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.text.TextMessageViewHolder;

public class OwnMessageFactory implements MessageFactory {

    @Override
    public TextMessageViewHolder createTextMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // The binding is inflated without attaching to viewGroup, which here only provides layout
        // parameters; the returned holder wraps the binding's root view.
        ItemTextMessageOwnBinding itemTextMessageOwnBinding = ItemTextMessageOwnBinding.inflate(inflater, viewGroup, false);
        return new OwnTextMessageViewHolder(itemTextMessageOwnBinding.getRoot());
    }

    @Override
    public RequestMessageViewHolder createRequestMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // Same inflate-and-wrap pattern, with the own request layout and holder.
        ItemRequestMessageOwnBinding itemRequestMessageOwnBinding = ItemRequestMessageOwnBinding.inflate(inflater, viewGroup, false);
        return new OwnRequestMessageViewHolder(itemRequestMessageOwnBinding.getRoot());
    }

    @Override
    public ImageMessageViewHolder createImageMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // Same pattern for images; the holder gets the root view only, not the binding.
        ItemImageMessageOwnBinding itemImageMessageOwnBinding = ItemImageMessageOwnBinding.inflate(inflater, viewGroup, false);
        return new OwnImageMessageViewHolder(itemImageMessageOwnBinding.getRoot());
    }
}
