/*
 * Request message marked as own: isOwnMessage always returns true.
 */
package com.braralix.blindee.models.messages.request;

/**
 * Basic own request message
 */
public class OwnMessageRequest extends MessageRequest {
    @Override
    public boolean isOwnMessage() {
        return true;
    }
}
