/*
 * Binds a request message that is not own to its data-binding layout.
 */
package com.braralix.blindee.models.messages.viewholders.request;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.braralix.blindee.databinding.ItemRequestMessageFriendBinding;
import com.braralix.blindee.models.messages.request.MessageRequest;

/**
 * Friend request message view
 */
public class FriendRequestMessageViewHolder extends RequestMessageViewHolder {

    ItemRequestMessageFriendBinding mBinding;

    public FriendRequestMessageViewHolder(View itemView) {
        super(itemView);

        // The binding is created once per holder and reused for every model bound later.
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setMessageRequest(MessageRequest messageRequest) {
        // Reached only through RequestMessageViewHolder.setModel, after its type check.
        mBinding.setModel(messageRequest);
    }
}
