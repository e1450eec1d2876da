/*
 * Stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login), whose sign-in service
 * cannot answer here. The account that signs in is GIVEN to it: a test or a run calls
 * LoginManager.setSigningInAccount(new FacebookAccount(id, email, firstName, lastName, pictureUrl)).
 * logInWithReadPermissions then makes a new AccessToken for that account with the permissions asked
 * for (valid 60 days), sets it as the current one and reports success; with no account set (or after
 * setSigningInAccount(null)) it reports cancel. No login screen is started: the result goes, on the main
 * thread, through the CallbackManager given to registerCallback, to the callback registered there.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAccount;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public class LoginManager {

    /** The request code a login's result is registered and delivered under. */
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_ACCESS_TOKEN = "com.facebook.login.access_token";
    private static final long TOKEN_LIFETIME_MS = TimeUnit.DAYS.toMillis(60);

    private static final LoginManager INSTANCE = new LoginManager();
    private static volatile FacebookAccount signingInAccount;

    /**
     * Defaults to WEB_ONLY, where the SDK defaults to NATIVE_WITH_FALLBACK.
     */
    private LoginBehavior loginBehavior = LoginBehavior.WEB_ONLY;
    private CallbackManager callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Sets the account the next logins sign in as; null makes them report cancel. */
    public static void setSigningInAccount(@Nullable FacebookAccount account) {
        signingInAccount = account;
    }

    public LoginBehavior getLoginBehavior() {
        return loginBehavior;
    }

    public void setLoginBehavior(@NonNull LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    /**
     * Another CallbackManager fails the cast with ClassCastException; the SDK throws
     * FacebookException.
     */
    public synchronized void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, data, callback));
        this.callbackManager = callbackManager;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookAccount account = signingInAccount;
        int resultCode;
        Intent data = null;
        if (account == null) {
            resultCode = Activity.RESULT_CANCELED;
        } else {
            resultCode = Activity.RESULT_OK;
            AccessToken token = new AccessToken(account, new HashSet<>(permissions),
                    new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
            data = new Intent().putExtra(EXTRA_ACCESS_TOKEN, token);
        }
        final CallbackManager target;
        synchronized (this) {
            target = callbackManager;
        }
        if (target == null) {
            return;
        }
        final Intent resultData = data;
        new Handler(Looper.getMainLooper()).post(() -> target.onActivityResult(LOGIN_REQUEST_CODE, resultCode, resultData));
    }

    /**
     * Clears only the token; the SDK's logOut also clears the current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private boolean onLoginResult(int resultCode, @Nullable Intent data, FacebookCallback<LoginResult> callback) {
        AccessToken token = data == null ? null : (AccessToken) data.getSerializableExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (resultCode == Activity.RESULT_OK && token != null) {
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onError(new FacebookException("Login failed with result code " + resultCode));
        }
        return true;
    }
}
