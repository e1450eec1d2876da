/*
 * Request message marked as not own: isOwnMessage always returns false.
 */
package com.braralix.blindee.models.messages.request;

/**
 * Basic friend request message
 */
public class FriendMessageRequest extends MessageRequest {
    @Override
    public boolean isOwnMessage() {
        return false;
    }
}
