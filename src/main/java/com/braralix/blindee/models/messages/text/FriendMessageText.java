/*
 * Text message marked as not own: isOwnMessage always returns false.
 */
package com.braralix.blindee.models.messages.text;

/**
 * Basic friend text message
 */
public class FriendMessageText extends MessageText {

    @Override
    public boolean isOwnMessage() {
        return false;
    }
}
