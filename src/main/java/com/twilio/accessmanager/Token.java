package com.twilio.accessmanager;

/**
 * The claims of an access token that AccessManager needs: exp, in seconds since the epoch.
 */
class Token {
    /**
     * Seconds, not milliseconds. Compare with System.currentTimeMillis() / 1000.
     */
    final long exp;

    Token(long exp) {
        this.exp = exp;
    }
}
