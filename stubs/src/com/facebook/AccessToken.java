/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login), whose sign-in
 * service cannot answer here: the session a login makes. It belongs to the account that signed in and
 * holds the permissions granted; the current one is kept in the process until logOut, and every change
 * is told to the tracking AccessTokenTrackers.
 */
package com.facebook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken implements Serializable {

    private static AccessToken currentAccessToken;

    private final FacebookAccount account;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(@NonNull FacebookAccount account, @NonNull Set<String> permissions, @NonNull Date expires) {
        this.account = account;
        this.permissions = Collections.unmodifiableSet(new HashSet<>(permissions));
        this.expires = expires;
    }

    @Nullable
    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(@Nullable AccessToken accessToken) {
        AccessToken old;
        synchronized (AccessToken.class) {
            old = currentAccessToken;
            currentAccessToken = accessToken;
        }
        if (old != accessToken) {
            AccessTokenTracker.dispatch(old, accessToken);
        }
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    /** The account this session belongs to, which the Graph requests answer about. */
    @NonNull
    FacebookAccount getAccount() {
        return account;
    }

    boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @NonNull
    @Override
    public String toString() {
        return "AccessToken{userId=" + account.getId() + ", permissions=" + permissions + ", expires=" + expires + "}";
    }
}
