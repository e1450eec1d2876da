/*
 * Image message flagged as the user's own: isOwnMessage returns true.
 */
package com.braralix.blindee.models.messages.image;

public class OwnMessageImage extends MessageImage {

    @Override
    public boolean isOwnMessage() {
        return true;
    }
}
