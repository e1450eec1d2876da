/*
 * Builds ongoing, high-priority notifications on the channel named by R.string.channel_id, one of
 * which shows the time elapsed since a start moment. notifyTime takes that start moment, turns it
 * into an HH:mm:ss text through the Long overload of createNotification, and passes the text to
 * the String overload, which builds the notification. The result is posted under the single id
 * NOTIFY_ID. cancelNotifications clears what the app has posted.
 */
package com.braralix.blindee.managers.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.braralix.blindee.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class NotificationManager(private val context: Context) {

    companion object {
        /**
         * Every notifyTime call posts under this one id, so each post replaces the notification
         * already shown instead of adding another.
         */
        const val NOTIFY_ID = 1023
    }

    private val notificationManagerCompat = NotificationManagerCompat.from(context)

    fun notifyTime(startTime: Long, notificationIntent: PendingIntent? = null) {
        notificationManagerCompat.notify(NOTIFY_ID, createNotification(startTime, notificationIntent))
    }

    fun createNotification(): Notification {
        val builder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(context.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notification = builder.build()
        // The ongoing flag is set on the built object, so the user cannot swipe the notification
        // away.
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT

        return notification
    }

    fun createNotification(contentInfo: String, notificationIntent: PendingIntent? = null): Notification {
        val builder = NotificationCompat.Builder(context, context.getString(R.string.channel_id))
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(contentInfo)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

        // With no intent given, no content intent is attached.
        if (notificationIntent != null) {
            builder.setContentIntent(notificationIntent)
        }

        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
        return notification
    }

    fun createNotification(startTime: Long, notificationIntent: PendingIntent? = null): Notification {
        // The difference is read as a point in time in UTC, so 3,725,000 ms (1 h 2 min 5 s) shows
        // as 01:02:05 in any zone; it wraps after a day.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = System.currentTimeMillis() - startTime
        // The formatter must also use UTC, or the device's offset would be added to the elapsed
        // time.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val time: String = sdf.format(calendar.time)
        return createNotification(time, notificationIntent)
    }

    fun cancelNotifications() {
        // cancelAll removes every notification of the app, including the per-sender ones posted by
        // NotificationResultReceiver, not only NOTIFY_ID.
        notificationManagerCompat.cancelAll()
    }
}
