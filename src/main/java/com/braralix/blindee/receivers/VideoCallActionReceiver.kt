/*
 * Handles the accept and reject buttons of a call notification. The shared flag
 * VideoCallNotificationService.isPushClicked lets only the first broadcast act. Accept passes the
 * user id and room sid to CallManager.onAcceptCall, and reject passes the user id to onRejectCall.
 */
package com.braralix.blindee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.braralix.blindee.services.VideoCallNotificationService
import com.braralix.blindee.utils.call.CallManager

class VideoCallActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The flag is set before the action is checked, so even an unknown action or a null
        // context uses up the click; later broadcasts are ignored until the flag is cleared
        // elsewhere.
        if (intent != null && intent.extras != null && !VideoCallNotificationService.isPushClicked) {
            VideoCallNotificationService.isPushClicked = true

            val action = intent.getStringExtra("CALL_RESPONSE_ACTION_KEY")
            val userId = intent.getIntExtra("EXTRA_USER_ID", -1)
            // A missing room sid becomes an empty string, and a missing user id becomes -1.
            val roomSid = intent.getStringExtra("EXTRA_ROOM_SID") ?: ""

            if (action == "ACTION_CALL_ACCEPT") {
                context?.let {
                    CallManager.getInstance(it).onAcceptCall(userId, roomSid)
                }
            } else if (action == "ACTION_CALL_REJECT") {
                context?.let {
                    CallManager.getInstance(it).onRejectCall(userId)
                }
            }
        }
    }
}
