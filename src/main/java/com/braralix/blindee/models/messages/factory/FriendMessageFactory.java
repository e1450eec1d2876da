/*
 * Builds the friend-side view holders for the three message kinds that
 * MessageFactory.createMessageViewHolder dispatches to. Each method inflates the friend layout
 * binding into the given parent without attaching it. It then wraps the binding's root view in the
 * matching Friend holder and returns it as the shared base type.
 */
package com.braralix.blindee.models.messages.factory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.braralix.blindee.databinding.ItemImageMessageFriendBinding;
import com.braralix.blindee.databinding.ItemRequestMessageFriendBinding;
import com.braralix.blindee.databinding.ItemTextMessageFriendBinding;
import com.braralix.blindee.models.messages.viewholders.image.FriendImageMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.image.ImageMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.request.FriendRequestMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.request.RequestMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.text.FriendTextMessageViewHolder;
import com.braralix.blindee.models.messages.viewholders.text.TextMessageViewHolder;

public class FriendMessageFactory implements MessageFactory {

    @Override
    public TextMessageViewHolder createTextMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToParent set to false, the parent only supplies layout parameters, and
        // attaching the view is left to whoever adds the holder's view.
        ItemTextMessageFriendBinding itemTextMessageFriendBinding = ItemTextMessageFriendBinding.inflate(inflater, viewGroup, false);
        return new FriendTextMessageViewHolder(itemTextMessageFriendBinding.getRoot());
    }

    @Override
    public RequestMessageViewHolder createRequestMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // Same pattern as the text case, but with the request layout and holder.
        ItemRequestMessageFriendBinding itemRequestMessageFriendBinding = ItemRequestMessageFriendBinding.inflate(inflater, viewGroup, false);
        return new FriendRequestMessageViewHolder(itemRequestMessageFriendBinding.getRoot());
    }

    @Override
    public ImageMessageViewHolder createImageMessageViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // Same pattern for image messages; the holder receives only the root view, not the
        // binding.
        ItemImageMessageFriendBinding itemImageMessageFriendBinding = ItemImageMessageFriendBinding.inflate(inflater, viewGroup, false);
        return new FriendImageMessageViewHolder(itemImageMessageFriendBinding.getRoot());
    }
}
