/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService of Firebase Cloud Messaging (not served
 * here; its push channel cannot reach this machine). The app subclasses it and declares the subclass in its
 * manifest for the action com.google.firebase.MESSAGING_EVENT. A push is handed to deliver (by a test or a
 * driver), which does what FCM does when one arrives: it creates the declared service, calls onMessageReceived
 * with the push and lets the service go. Here that runs on the caller's thread.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

public abstract class FirebaseMessagingService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Delivers a push to the service the app declares for com.google.firebase.MESSAGING_EVENT.
     *
     * @throws IllegalStateException when the app declares no such service
     */
    public static void deliver(Context context, RemoteMessage remoteMessage) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            throw new IllegalStateException("No service is declared for " + ACTION_MESSAGING_EVENT);
        }
        FirebaseMessagingService service;
        try {
            // Only the first matching service gets the push, built by reflection, so it needs a
            // no-argument constructor.
            service = (FirebaseMessagingService) Class.forName(services.get(0).serviceInfo.name)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + services.get(0).serviceInfo.name, e);
        }
        service.attachBaseContext(context.getApplicationContext());
        service.onCreate();
        try {
            service.onMessageReceived(remoteMessage);
        } finally {
            service.onDestroy();
        }
    }
}
