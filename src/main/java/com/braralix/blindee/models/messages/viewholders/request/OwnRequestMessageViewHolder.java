/*
 * Binds an own request message to its data-binding layout.
 */
package com.braralix.blindee.models.messages.viewholders.request;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.braralix.blindee.databinding.ItemRequestMessageOwnBinding;
import com.braralix.blindee.models.messages.request.MessageRequest;

/**
 * Own request message view
 */
public class OwnRequestMessageViewHolder extends RequestMessageViewHolder {

    ItemRequestMessageOwnBinding mBinding;

    public OwnRequestMessageViewHolder(View itemView) {
        super(itemView);

        // A single binding per holder; each bind only replaces its model.
        mBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void setMessageRequest(MessageRequest messageRequest) {
        // Called from RequestMessageViewHolder.setModel once the message is known to be a
        // MessageRequest.
        mBinding.setModel(messageRequest);
    }
}
