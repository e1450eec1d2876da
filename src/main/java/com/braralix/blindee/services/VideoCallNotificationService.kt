package com.braralix.blindee.services

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.video.IncomingCallActivity
import com.braralix.blindee.receivers.VideoCallActionReceiver

/**
 * Rings for one incoming call while it runs: started by CallManager with EXTRA_USER_ID,
 * EXTRA_ROOM_SID and EXTRA_USER_NAME, it opens IncomingCallActivity and posts the call
 * notification, whose accept and decline actions go to VideoCallActionReceiver. Stopping it
 * removes the notification.
 */
class VideoCallNotificationService : Service() {

    companion object {
        private const val NOTIFICATION_TAG = "video_call"
        private const val NOTIFICATION_ID = 1
        private const val REQUEST_OPEN = 0
        private const val REQUEST_ACCEPT = 1
        private const val REQUEST_REJECT = 2

        /**
         * Set once the ringing call has been answered or declined, so the other ways of answering
         * it ignore it; cleared when the next call starts ringing.
         */
        @Volatile
        var isPushClicked = false
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isPushClicked = false

        // Missing extras become -1 and empty strings, the same defaults PushService uses.
        val userId = intent?.getIntExtra("EXTRA_USER_ID", -1) ?: -1
        val roomSid = intent?.getStringExtra("EXTRA_ROOM_SID") ?: ""
        val userName = intent?.getStringExtra("EXTRA_USER_NAME") ?: ""

        val incomingCallIntent = Intent(this, IncomingCallActivity::class.java).apply {
            putExtra("EXTRA_USER_ID", userId)
            putExtra("EXTRA_ROOM_SID", roomSid)
            putExtra("EXTRA_USER_NAME", userName)
            // Needed because the activity is started from a Service, which has no task of its own.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // FLAG_UPDATE_CURRENT puts this call's extras into the pending intent. Without it, an
        // earlier call's intent with the same request code could be reused.
        val openPendingIntent = PendingIntent.getActivity(
            this, REQUEST_OPEN, incomingCallIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The channel id must name a notification channel that already exists, or the notification
        // is not shown.
        val notification = NotificationCompat.Builder(this, getString(R.string.channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(userName)
            .setContentText(getString(R.string.text_incoming_video_call))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setOngoing(true)
            .setContentIntent(openPendingIntent)
            .setFullScreenIntent(openPendingIntent, true)
            .addAction(0, getString(R.string.action_decline_call),
                actionPendingIntent(REQUEST_REJECT, "ACTION_CALL_REJECT", userId, roomSid))
            .addAction(0, getString(R.string.action_accept_call),
                actionPendingIntent(REQUEST_ACCEPT, "ACTION_CALL_ACCEPT", userId, roomSid))
            .build()
        // The same tag and id are used every time, so a new call replaces the last notification
        // and onDestroy removes it.
        NotificationManagerCompat.from(this).notify(NOTIFICATION_TAG, NOTIFICATION_ID, notification)

        startActivity(incomingCallIntent)
        // After a process kill the service is not restarted with a null intent, which would ring
        // for user -1.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Uses the same tag and id as notify.
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_TAG, NOTIFICATION_ID)
        super.onDestroy()
    }

    /**
     * Accept and decline differ only in an extra, which PendingIntent matching ignores, so each
     * has its own request code.
     */
    private fun actionPendingIntent(requestCode: Int, action: String, userId: Int, roomSid: String): PendingIntent {
        val intent = Intent(this, VideoCallActionReceiver::class.java).apply {
            putExtra("CALL_RESPONSE_ACTION_KEY", action)
            putExtra("EXTRA_USER_ID", userId)
            putExtra("EXTRA_ROOM_SID", roomSid)
        }
        // The explicit receiver class means only VideoCallActionReceiver gets the response.
        return PendingIntent.getBroadcast(
            this, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
