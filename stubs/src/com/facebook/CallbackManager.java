/*
 * Part of the stand-in for the Facebook Android SDK login (com.facebook.android:facebook-login): routes the
 * result of a login, by its request code, to the callback registered for it (the last one registered
 * for a code replaces the earlier). The activity forwards its results here; the stand-in's LoginManager
 * delivers its own results here too, since no login screen is started.
 */
package com.facebook;

import android.content.Intent;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** What a login registers for its request code. */
    interface ResultHandler {
        boolean onActivityResult(int resultCode, @Nullable Intent data);
    }

    final class Impl implements CallbackManager {

        private final Map<Integer, ResultHandler> handlers = new HashMap<>();

        public synchronized void registerCallback(int requestCode, ResultHandler handler) {
            handlers.put(requestCode, handler);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            ResultHandler handler;
            synchronized (this) {
                handler = handlers.get(requestCode);
            }
            return handler != null && handler.onActivityResult(resultCode, data);
        }
    }
}
