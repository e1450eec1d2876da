/*
 * Shows a friend's text message: the item view is bound once in the constructor, and each
 * MessageText the base holder accepts becomes the layout's model.
 */
package com.braralix.blindee.models.messages.viewholders.text;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.braralix.blindee.databinding.ItemTextMessageFriendBinding;
import com.braralix.blindee.models.messages.text.MessageText;

/**
 * Friend text message view
 */
public class FriendTextMessageViewHolder extends TextMessageViewHolder {

    ItemTextMessageFriendBinding mBinding;

    public FriendTextMessageViewHolder(View itemView) {
        super(itemView);

        // Bound once here, so every later setMessageText reuses the same binding instead of
        // looking up views again.
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setMessageText(MessageText messageText) {
        mBinding.setModel(messageText);
    }
}
