/*
 * Stand-in for Twilio Programmable Chat (com.twilio:chat-android), which is not served here; see ChatClient.
 * The error a chat call reports: a code and a message.
 */
package com.twilio.chat;

public class ErrorInfo {

    private final int code;
    private final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + code + ", message=" + message + "}";
    }
}
