/*
 * Image message flagged as not the user's own: isOwnMessage returns false.
 */
package com.braralix.blindee.models.messages.image;

public class FriendMessageImage extends MessageImage {

    @Override
    public boolean isOwnMessage() {
        return false;
    }
}
