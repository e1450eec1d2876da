/*
 * Runs the video-call lifecycle, acting on taps from the UI and on messages from the server. The
 * shared state lives in CallUtils: the call state, the in-call user id and the incoming user id,
 * where -1 means none. Each public handler updates that state first and then acts through a fixed
 * set of side effects. It either sends a cancel request through SocialNetworkingManager, starts or
 * stops VideoCallNotificationService, launches VideoChatActivity, or sends local broadcasts for
 * the call and incoming-call screens to close. A new incoming call shows a notification only when
 * the app is idle. Otherwise the call is rejected after a short delay.
 */
package com.braralix.blindee.utils.call

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.braralix.blindee.gui.activities.video.VideoChatActivity
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.services.VideoCallNotificationService
import com.braralix.network.models.FoundUser
import com.braralix.network.net.response.BaseApiResponse

import timber.log.Timber

/**
 * Holds only a context. Every call state is read from and written to CallUtils, so separate
 * instances see the same call.
 */
class CallManager private constructor(private val context: Context) {

    companion object {
        /**
         * Builds a new CallManager on every call. No instance is cached.
         */
        fun getInstance(context: Context): CallManager {
            return CallManager(context)
        }
    }

    ////////////////////////////////// ACTIONS FROM UI //////////////////////////////////

    fun onStartCall(userModel: FoundUser) {
        // The state becomes IN_CALL before any ringing call is rejected. In that reject,
        // onRejectCall and sendCancelCallRequest then leave the state alone.
        // removeCallNotification also keeps IN_CALL, because the in-call user id is no longer -1,
        // and it only clears the incoming id.
        Timber.d("onStartCall: ${userModel.userId}")
        CallUtils.setCurrentCallState(CallState.IN_CALL)
        CallUtils.setCurrentInCallUserId(userModel.userId)

        // close current notification
        if (CallUtils.getCurrentIncomingUserId() != -1) {
            onRejectCall(CallUtils.getCurrentIncomingUserId())
        }

        openVideoCallScreen(userModel)
    }

    fun onAcceptCall(userId: Int, roomSid: String) {
        Timber.d("onAcceptCall: $userId room: $roomSid")

        // ignore if in call
        if (CallUtils.getCurrentCallState() == CallState.IN_CALL) {
            return
        }

        // The lookup below is asynchronous, and the notification is removed right after
        // subscribing. With IN_CALL and the in-call id already set, that removal clears the
        // incoming id but keeps the state.
        CallUtils.setCurrentCallState(CallState.IN_CALL)
        CallUtils.setCurrentInCallUserId(userId)

        // The screen opens only after the user lookup succeeds; on failure the call ends.
        SocialNetworkingManager.from(context).addToDisposable(
            SocialNetworkingManager.from(context).getUserById(userId)
                .subscribe({
                    if (it.isSuccess) {
                        openVideoCallScreen(it.foundUser, roomSid)
                    } else {
                        Timber.d(it.description)
                        onEndCall(userId)
                    }
                }, { handleError(it); onEndCall(userId) }))

        // close notification
        removeCallNotification(userId)
    }

    fun onRejectCall(userId: Int) {
        Timber.d("onRejectCall: $userId")

        // do not worry about current call if we reject another call
        if (CallUtils.getCurrentCallState() == CallState.INCOMING && userId == CallUtils.getCurrentIncomingUserId()) {
            // The state resets only when the rejected user is the one ringing now. Rejecting some
            // other user leaves the current state untouched.
            CallUtils.setCurrentCallState(CallState.NONE)
        }

        sendCancelCallRequest(userId)
        removeCallNotification(userId)
    }

    fun onEndCall(userId: Int) {
        Timber.d("onEndCall: $userId")

        // do not worry about current call if we end another call
        if (CallUtils.getCurrentCallState() != CallState.INCOMING) {
            // An INCOMING state survives, so ending the active call does not wipe out a call that
            // is ringing at the same time.
            CallUtils.setCurrentCallState(CallState.NONE)
        }

        sendCancelCallRequest(userId)
    }

    fun onConnectionTimeOut(userId: Int) {
        Timber.d("onConnectionTimeOut: $userId")
        // Unlike onEndCall, this resets the state unconditionally, even when another call is
        // ringing.
        CallUtils.setCurrentCallState(CallState.NONE)
        sendCancelCallRequest(userId)
    }

    fun onConnectionLost(userId: Int) {
        Timber.d("onConnectionLost: $userId")
        CallUtils.setCurrentCallState(CallState.NONE)
        sendCancelCallRequest(userId)
    }

    ////////////////////////////////// ACTIONS FROM SERVER //////////////////////////////////


    fun onCallEnded(userId: Int) {
        Timber.d("onCallEnded: $userId")

        // The call screen is closed only for the user currently in the call. Removing the
        // notification checks the incoming id by itself.
        if (userId == CallUtils.getCurrentInCallUserId()) {
            closeCallScreen(userId)
        }

        removeCallNotification(userId)
    }

    fun onIncomingCall(userId: Int, roomSid: String, username: String) {
        Timber.d("onIncomingCall: $userId")

        // The call is taken only when nothing is ringing and no call is active. For example, if a
        // call is already in progress, a new caller is rejected after 500 ms instead.
        if (CallUtils.getCurrentIncomingUserId() == -1 && CallUtils.getCurrentCallState() == CallState.NONE) {
            createCallNotification(userId, roomSid, username)
        } else {
            rejectDelayed(userId)
        }
    }

    /////////////////////////////////////// UTILS ///////////////////////////////////////

    private fun rejectDelayed(userId: Int) {
        Timber.d("rejectDelayed: $userId")

        // The reject is posted on the main looper after 500 ms. Because the busy caller's id
        // differs from the ringing id, the cancel request is sent but the existing notification is
        // not removed.
        val handler = Handler(context.mainLooper)
        handler.postDelayed({ onRejectCall(userId)}, 500)
    }

    /**
     * Outgoing calls leave roomSid empty, while accepted calls pass the room they were invited to.
     */
    private fun openVideoCallScreen(userModel: FoundUser, roomSid: String = "") {
        Timber.d("openVideoCallScreen: ${userModel.userId}")

        val intent = Intent(context, VideoChatActivity::class.java)
        intent.putExtra("EXTRA_ROOM_SID", roomSid)
        intent.putExtra("EXTRA_USER_MODEL", userModel)
        if (context is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        } else {
            // Starting an activity from a context that is not an Activity needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun createCallNotification(userId: Int, roomSid: String, username: String) {
        Timber.d("createCallNotification: $userId")
        // The state is marked INCOMING before the service starts, so a second onIncomingCall that
        // arrives in between is already treated as busy.
        CallUtils.setCurrentCallState(CallState.INCOMING)
        CallUtils.setCurrentIncomingUserId(userId)

        val intent = Intent(context, VideoCallNotificationService::class.java)
        intent.putExtra("EXTRA_USER_ID", userId)
        intent.putExtra("EXTRA_ROOM_SID", roomSid)
        intent.putExtra("EXTRA_USER_NAME", username)
        context.startService(intent)
    }

    private fun sendCancelCallRequest(userId: Int) {
        Timber.d("sendCancelCallRequest: $userId")

        // The state resets only when nothing is ringing and no call is active. The request's
        // subscription is added to SocialNetworkingManager's disposables.
        if (CallUtils.getCurrentIncomingUserId() == -1 && CallUtils.getCurrentCallState() != CallState.IN_CALL) {
            CallUtils.setCurrentCallState(CallState.NONE)
        }

        SocialNetworkingManager.from(context).addToDisposable(
            SocialNetworkingManager.from(context).cancelVideoChat(userId)
                .subscribe(::handleBaseResponse, ::handleError))
    }

    private fun removeCallNotification(userId: Int) {
        Timber.d("removeCallNotification: $userId")

        // The notification, service and incoming screen are torn down only for the user who is
        // ringing now. Any other id passes through unchanged.
        if (userId == CallUtils.getCurrentIncomingUserId()) {
            VideoCallNotificationService.isPushClicked = true

            // The same intent is sent both as a system broadcast and through
            // LocalBroadcastManager.
            Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).let {
                context.sendBroadcast(it)
                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
            }

            // remove current call notification
            val intent = Intent(context, VideoCallNotificationService::class.java)
            context.stopService(intent)
            // The state resets when the call was only ringing or no call is active. An accepted
            // call keeps IN_CALL because its in-call id is set.
            if (CallUtils.getCurrentCallState() == CallState.INCOMING || CallUtils.getCurrentInCallUserId() == -1) {
                CallUtils.setCurrentCallState(CallState.NONE)
            }
            // This is cleared after the state check above, and the state check reads the old
            // incoming value for the rejected call.
            CallUtils.setCurrentIncomingUserId(-1)
            closeIncomingCallScreen(userId)
        }
    }

    private fun closeCallScreen(userId: Int) {
        Timber.d("closeCallScreen: $userId")

        // The state resets only when no other call is ringing and this user is the active one.
        if (CallUtils.getCurrentIncomingUserId() == -1 && userId == CallUtils.getCurrentInCallUserId()) {
            CallUtils.setCurrentCallState(CallState.NONE)
        }

        // The user id is sent so that listeners can ignore a finish meant for a different call.
        val endCallMessageBroadcastIntent = Intent("ACTION_CALL_FINISH")
        endCallMessageBroadcastIntent.putExtra("EXTRA_USER_ID", userId)
        LocalBroadcastManager.getInstance(context).sendBroadcast(endCallMessageBroadcastIntent)
    }

    private fun closeIncomingCallScreen(userId: Int) {
        Timber.d("closeIncomingCallScreen: $userId")

        val intent = Intent("ACTION_CLOSE_INCOMING_SCREEN").apply {
            putExtra("EXTRA_USER_ID", userId)
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun handleBaseResponse(response: BaseApiResponse) {
        // A null description is not logged.
        response.description?.let { Timber.i(it) }
    }

    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
    }


}
