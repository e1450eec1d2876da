/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which is not served here and
 * whose push service cannot answer on this machine. Only the members the app calls: the device token, made on
 * this machine and kept until deleteToken.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.net.InetAddress;
import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        // Held in memory only, so a new process gets a new token, unlike FCM's stored one.
        if (token == null) {
            token = hostName() + ":" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    private static String hostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            return "localhost";
        }
    }
}
