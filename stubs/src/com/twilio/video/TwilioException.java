/*
 * Stand-in for com.twilio.video.TwilioException of Twilio Programmable Video (not served here): why a connect
 * failed, with Twilio's error code. Only the members the app calls.
 */
package com.twilio.video;

public class TwilioException extends Exception {

    /** Twilio's code for an access token it cannot read. */
    static final int ACCESS_TOKEN_INVALID_EXCEPTION = 20101;

    private final int code;

    TwilioException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
