/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login): what a
 * successful login hands to FacebookCallback.onSuccess.
 */
package com.facebook.login;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(@NonNull AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    @NonNull
    public AccessToken getAccessToken() {
        return accessToken;
    }
}
