/*
 * Base holder for request rows. setModel keeps only MessageRequest instances and passes them to
 * the subclass's setMessageRequest.
 */
package com.braralix.blindee.models.messages.viewholders.request;

import android.view.View;

import com.braralix.blindee.models.messages.Message;
import com.braralix.blindee.models.messages.request.MessageRequest;
import com.braralix.blindee.models.messages.viewholders.MessageViewHolder;

/**
 * Basic request message view
 */
public abstract class RequestMessageViewHolder extends MessageViewHolder {

    public RequestMessageViewHolder(View itemView) {
        // The REQUEST type makes the base constructor skip the long-click handler, so request rows
        // never report long clicks.
        super(itemView, MessageType.REQUEST);
    }

    @Override
    public void setModel(Message message) {
        // Messages of any other type are ignored, and the previous model stays bound.
        if (message instanceof MessageRequest) {
            this.message = message;
            setMessageRequest((MessageRequest) message);
        }
    }

    public abstract void setMessageRequest(MessageRequest messageRequest);
}
