/*
 * Stand-in for Firebase Installations (com.google.firebase:firebase-installations), whose backend cannot answer
 * here. Only the member the app calls: delete, which removes this installation's id.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstallations {

    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<Void> delete() {
        // Only clears the messaging token; there is no installation id here.
        return FirebaseMessaging.getInstance().deleteToken();
    }
}
