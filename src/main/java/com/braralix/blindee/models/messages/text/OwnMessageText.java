package com.braralix.blindee.models.messages.text;

/**
 * Basic own text message
 */
public class OwnMessageText extends MessageText {

    /**
     * Marks the text as sent by this user.
     */
    @Override
    public boolean isOwnMessage() {
        return true;
    }
}
