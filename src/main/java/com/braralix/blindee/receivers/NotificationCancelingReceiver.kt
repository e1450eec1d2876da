/*
 * Acts as a filter on an ordered broadcast for one user id: when the broadcast's sender id equals
 * that id, it aborts the broadcast so that lower receivers, such as the notification poster, never
 * see it.
 */
package com.braralix.blindee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import timber.log.Timber

class NotificationCancelingReceiver(private val userId: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra reads as -1, so such an intent passes on unless userId is itself -1.
        if (intent != null && userId == intent.getIntExtra(NotificationResultReceiver.EXTRA_SENDER_ID, -1)) {
            abortBroadcast()
            Timber.i("User in chat, canceling broadcast")
        } else {
            Timber.i("User out of chat, passing broadcast to send notification")
        }
    }
}
