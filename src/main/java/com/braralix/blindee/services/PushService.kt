package com.braralix.blindee.services

import android.content.Intent
import com.braralix.blindee.eventbus.events.messages.NewMessageEvent
import com.braralix.blindee.receivers.NotificationResultReceiver
import com.braralix.blindee.utils.call.CallManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus

/**
 * The pushes the server sends: a call ringing (user id, room sid, user name) or ended by the caller
 * (user id) goes to CallManager; a chat message (sender id, name, message) goes out as the ordered
 * NOTIFICATION_ACTION broadcast, which an open chat with that sender aborts before
 * NotificationResultReceiver notifies, and as NewMessageEvent to the open screens.
 */
class PushService : FirebaseMessagingService() {

    companion object {
        const val KEY_TYPE = "type"
        const val TYPE_INCOMING_CALL = "incoming_call"
        const val TYPE_CALL_ENDED = "call_ended"
        const val TYPE_MESSAGE = "message"

        const val KEY_USER_ID = "user_id"
        const val KEY_ROOM_SID = "room_sid"
        const val KEY_USER_NAME = "user_name"
        const val KEY_SENDER_ID = "sender_id"
        const val KEY_SENDER_NAME = "sender_name"
        const val KEY_MESSAGE = "message"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // A push with a missing or unknown type is dropped.
        when (data[KEY_TYPE]) {
            // A missing or non-numeric user id becomes -1, and a missing room sid or name becomes
            // an empty string.
            TYPE_INCOMING_CALL -> CallManager.getInstance(this).onIncomingCall(
                data[KEY_USER_ID]?.toIntOrNull() ?: -1, data[KEY_ROOM_SID] ?: "", data[KEY_USER_NAME] ?: ""
            )
            TYPE_CALL_ENDED -> CallManager.getInstance(this).onCallEnded(data[KEY_USER_ID]?.toIntOrNull() ?: -1)
            TYPE_MESSAGE -> {
                val intent = Intent(NotificationResultReceiver.NOTIFICATION_ACTION).apply {
                    // Limits the broadcast to this app's own receivers.
                    setPackage(packageName)
                    putExtra(NotificationResultReceiver.EXTRA_SENDER_ID, data[KEY_SENDER_ID]?.toIntOrNull() ?: -1)
                    putExtra(NotificationResultReceiver.EXTRA_SENDER_NAME, data[KEY_SENDER_NAME])
                    putExtra(NotificationResultReceiver.EXTRA_MESSAGE, data[KEY_MESSAGE])
                }
                // Ordered, so receivers run one at a time and the open chat can abort before
                // NotificationResultReceiver runs.
                sendOrderedBroadcast(intent, null)
                // Posted for every chat push, even when the broadcast is aborted.
                EventBus.getDefault().post(NewMessageEvent(false))
            }
        }
    }
}
