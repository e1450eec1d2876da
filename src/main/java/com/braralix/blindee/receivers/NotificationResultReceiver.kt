/*
 * Turns a broadcast carrying a sender id, name and message into a chat notification. onReceive
 * hands the intent on, and the sender is then looked up through SocialNetworkingManager. Only when
 * that lookup succeeds does handleUserResponse post a notification that opens MessengerActivity
 * with the found user. A failed lookup is logged, and an unsuccessful response posts nothing. The
 * notification id is the sender id, so each sender has at most one notification, and it is
 * replaced by that sender's next message.
 */
package com.braralix.blindee.receivers

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.utils.Utils
import com.braralix.network.net.response.UserResponse
import timber.log.Timber

class NotificationResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast with a null context or intent is ignored.
        if (intent != null && context != null) {
            handleLocalNotificationIntent(context, intent)
        }
    }

    private fun handleLocalNotificationIntent(context: Context, intent: Intent) {
        // A missing sender id reads as 0, and user 0 is then looked up.
        val userId = intent.getIntExtra(EXTRA_SENDER_ID, 0)
        // The subscription is stored in the manager's disposables, since the lookup finishes after
        // onReceive has returned.
        SocialNetworkingManager.from(context)
                .addToDisposable(
                        SocialNetworkingManager.from(context)
                        .getUserById(userId)
                        .subscribe(
                                { response -> handleUserResponse(context, intent, response) },
                                { e -> Timber.e(e) }
                        )
        )
    }

    private fun handleUserResponse(context: Context, intent: Intent, response: UserResponse) {
        // The extras are read again from the same intent, with the same default of 0 as the
        // lookup.
        val userId = intent.getIntExtra(EXTRA_SENDER_ID, 0)
        val senderName = intent.getStringExtra(EXTRA_SENDER_NAME)
        val message = intent.getStringExtra(EXTRA_MESSAGE)

        if (response.isSuccess) {
            val notificationIntent = Intent(context, MessengerActivity::class.java)
            notificationIntent.putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, response.foundUser)
            // A new task is needed because the activity is started from outside any activity.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // The sender id as request code gives each sender's notification its own PendingIntent.
            val pendingNotificationIntent = PendingIntent.getActivity(
                    context, userId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            // FLAG_UPDATE_CURRENT above means that a second message from the same sender reuses
            // that sender's PendingIntent but replaces its extras with the newly found user.
            val notifyBuilder = NotificationCompat.Builder(context, Utils.getString(R.string.channel_id))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(senderName)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingNotificationIntent)
                    .setAutoCancel(true)
            // Using the sender id as the notification id means that sender 42's second message
            // replaces the first. Auto-cancel removes the notification once it is tapped.
            NotificationManagerCompat.from(context).notify(userId, notifyBuilder.build())
        }
    }

    companion object {

        const val NOTIFICATION_ACTION = "NOTIFICATION_ACTION"
        /**
         * NotificationCancelingReceiver reads this same key and compares it with its own user id.
         */
        const val EXTRA_SENDER_ID = "EXTRA_SENDER_ID"
        const val EXTRA_SENDER_NAME = "EXTRA_SENDER_NAME"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
    }
}
