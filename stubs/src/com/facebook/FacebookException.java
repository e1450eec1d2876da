/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login): the error a
 * login reports to FacebookCallback.onError.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
