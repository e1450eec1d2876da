/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage of Firebase Cloud Messaging (not served here): a push
 * and the key/value data it carries. Only the members the app calls, and the builder a push is made with.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    public static final class Builder {

        private final Map<String, String> data = new HashMap<>();

        /** to: the address the push goes to (the app's sender address); a push handed to deliver needs none. */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
