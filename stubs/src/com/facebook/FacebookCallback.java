/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login): the outcome of
 * a login, called on the main thread.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
