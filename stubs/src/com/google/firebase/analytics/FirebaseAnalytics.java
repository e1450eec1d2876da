/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose collection service cannot answer
 * here. Only the members the app calls: logEvent writes the event to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Logs every name as given; the real one drops invalid event names and uploads.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String SEARCH = "search";
        public static final String SIGN_UP = "sign_up";
    }

    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String METHOD = "method";
        public static final String VALUE = "value";
    }
}
