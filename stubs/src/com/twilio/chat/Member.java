/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * A channel member; the app names it only in ChannelListener signatures, and this stand-in reports no member
 * events.
 */
package com.twilio.chat;

public class Member {

    public enum UpdateReason {
        LAST_CONSUMED_MESSAGE_INDEX
    }

    private Member() {
    }
}
