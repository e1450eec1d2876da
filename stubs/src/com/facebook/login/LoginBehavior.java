/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login): how a login is
 * shown. The stand-in shows none, so the behaviour is only kept.
 */
package com.facebook.login;

public enum LoginBehavior {
    WEB_ONLY
}
