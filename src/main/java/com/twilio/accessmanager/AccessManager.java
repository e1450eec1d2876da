/*
 * Holds a parsed access token and schedules two callbacks on a Handler: a warning three minutes
 * before expiry and a notice at expiry. The constructor and updateToken both go through
 * extractToken, which parses the string with TokenUtils and reports failures to the Listener.
 * refreshUpdates then cancels any earlier callbacks and posts new ones, and a successful update
 * also notifies every registered TokenUpdateListener. Callbacks run on the looper of the thread
 * that created the instance, or on the main looper if that thread has none.
 */
package com.twilio.accessmanager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AccessManager {
    private static final String TAG = "AccessManager";

    static final String TOKEN_PARSE_ERROR = "Error parsing token";
    static final String NULL_TOKEN_ERROR = "Received null access token";

    /**
     * A set, so adding the same listener twice registers it once; notification order is
     * unspecified.
     */
    private final Set<TokenUpdateListener> tokenUpdateListeners = new HashSet<>();
    /**
     * Initialized before the constructor body runs, so refreshUpdates always has a handler.
     */
    private final Handler handler = setupHandler();
    private String tokenString;
    private Token token;
    private Listener listener;
    private CancellableRunnable expiredRunnable;
    private CancellableRunnable expiringRunnable;

    public interface Listener {
        public void onTokenWillExpire(AccessManager accessManager);

        public void onTokenExpired(AccessManager accessManager);

        public void onError(AccessManager accessManager, String error);
    }

    public interface TokenUpdateListener {
        public void onTokenUpdated(String token);
    }

    public AccessManager(String token) {
        this(token, null);
    }

    public AccessManager(String token, Listener listener) {
        // Assigned before parsing so a null or unparsable token is reported to this listener.
        this.listener = listener;
        if (extractToken(token)) {
            refreshUpdates();
        }
    }

    public String getToken() {
        return tokenString;
    }

    public Listener getListener() {
        return listener;
    }

    public boolean isTokenExpired() {
        // exp is in seconds and is scaled to milliseconds; a token expiring exactly now counts as
        // expired. Needs a successfully parsed token.
        return ((token.exp * 1000L) <= System.currentTimeMillis());
    }

    public Date getTokenExpirationDate() {
        return new Date(token.exp * 1000L);
    }

    public void updateToken(String token) {
        if (extractToken(token)) {
            refreshUpdates();
            // Listeners get the raw string and are called only after the new token has been
            // accepted and rescheduled.
            for (TokenUpdateListener tokenUpdateListener : tokenUpdateListeners) {
                tokenUpdateListener.onTokenUpdated(token);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void addTokenUpdateListener(TokenUpdateListener listener) {
        tokenUpdateListeners.add(listener);
    }

    public void removeTokenUpdateListener(TokenUpdateListener listener) {
        tokenUpdateListeners.remove(listener);
    }

    private Handler setupHandler() {
        Handler eventHandler = null;
        Looper looper;
        // Prefers the calling thread's looper so callbacks return to the thread that built the
        // manager.
        if ((looper = Looper.myLooper()) != null) {
            eventHandler = new Handler(looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            eventHandler = new Handler(looper);
        }
        if (eventHandler == null) {
            throw new IllegalArgumentException(
                    "AccessManager listener must have a Looper.");
        }
        return eventHandler;
    }

    private boolean extractToken(String token) {
        if (token == null) {
            Log.e(TAG, NULL_TOKEN_ERROR);
            if (listener != null) {
                listener.onError(this, NULL_TOKEN_ERROR);
            }
            return false;
        } else {
            // A token that fails to parse leaves the held token and its string as they were.
            Token parsed = TokenUtils.parseToken(token);
            if (parsed == null) {
                Log.e(TAG, TOKEN_PARSE_ERROR);
                if (listener != null) {
                    listener.onError(this, TOKEN_PARSE_ERROR);
                }
                return false;
            }
            tokenString = token;
            this.token = parsed;
        }
        return true;
    }

    // Schedules the "will expire" callback three minutes before expiry and the "expired" callback at expiry
    private void refreshUpdates() {
        long now = System.currentTimeMillis();
        // Example: exp 600 s after now gives timeToExpiry 600000 ms and a warning delay of 420000
        // ms; with under three minutes left the warning delay is negative and Handler runs it as
        // soon as possible.
        long timeToExpiry = token.exp * 1000L - now;
        long timeToExpiringWarning = timeToExpiry - TimeUnit.MINUTES.toMillis(3);

        if (expiringRunnable != null) {
            // The flag stops an old callback that has already left the queue, while
            // removeCallbacks drops those still pending, so stale callbacks of a replaced token
            // are suppressed.
            expiringRunnable.cancel();
            handler.removeCallbacks(expiringRunnable);
        }

        if (expiredRunnable != null) {
            expiredRunnable.cancel();
            handler.removeCallbacks(expiredRunnable);
        }

        expiringRunnable = new CancellableRunnable(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the callback fires, so setListener after scheduling
                // still takes effect.
                if (listener != null) {
                    listener.onTokenWillExpire(AccessManager.this);
                }
            }
        });

        expiredRunnable = new CancellableRunnable(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenExpired(AccessManager.this);
                }
            }
        });

        handler.postDelayed(expiringRunnable, timeToExpiringWarning);
        handler.postDelayed(expiredRunnable, timeToExpiry);
    }

    private class CancellableRunnable implements Runnable {
        private final AtomicBoolean cancelled = new AtomicBoolean(false);
        private final Runnable runnable;

        public CancellableRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            if (!cancelled.get()) {
                runnable.run();
            }
        }

        void cancel() {
            cancelled.set(true);
        }
    }
}
