/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * The app only names this type (ChatClient.addListener); it handles none of its events.
 */
package com.twilio.chat;

public interface ChatClientListener {
}
