/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login): tells a
 * subclass of each change of the current AccessToken while it is tracking, on the main thread.
 */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AccessTokenTracker {

    private static final CopyOnWriteArrayList<AccessTokenTracker> TRACKING = new CopyOnWriteArrayList<>();

    protected abstract void onCurrentAccessTokenChanged(@Nullable AccessToken oldAccessToken,
            @Nullable AccessToken currentAccessToken);

    /**
     * Tracks only after startTracking; the SDK's tracker starts when constructed.
     */
    public void startTracking() {
        TRACKING.addIfAbsent(this);
    }

    public void stopTracking() {
        TRACKING.remove(this);
    }

    static void dispatch(@Nullable AccessToken oldAccessToken, @Nullable AccessToken currentAccessToken) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AccessTokenTracker tracker : TRACKING) {
                tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
            }
        });
    }
}
