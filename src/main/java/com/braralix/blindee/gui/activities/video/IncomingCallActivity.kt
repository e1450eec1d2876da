/*
 * Shows an incoming video-call screen that can appear over the lock screen and rings unless the
 * call notification was already clicked. The caller id, room and name come from the launching
 * intent's extras, and the caller's profile is then loaded asynchronously. Accept and reject hand
 * the call to CallManager, and only the first of them takes effect. A local broadcast closes the
 * screen when it carries this caller's id. The receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.braralix.blindee.gui.activities.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.braralix.base.gui.activities.BaseActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityIncomingCallBinding
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.services.VideoCallNotificationService
import com.braralix.blindee.utils.call.CallManager
import com.braralix.blindee.utils.sound.SoundPoolManager
import com.braralix.network.models.FoundUser
import timber.log.Timber

class IncomingCallActivity : BaseActivity() {

    private lateinit var mBinding: ActivityIncomingCallBinding
    private lateinit var userModel: FoundUser

    /**
     * Set after the first accept or reject so that later taps do nothing.
     */
    private var isCallActionLaunched = false
    private var roomSid = ""
    /**
     * -1 means the extras gave no id; with it the profile lookup is skipped.
     */
    private var userId = -1
    private var username = ""

    private val finishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A broadcast without EXTRA_USER_ID reads as -1, so it matches only while userId
                // is still -1.
                if (it.getIntExtra("EXTRA_USER_ID", -1) == userId)
                    finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityIncomingCallBinding>(this, R.layout.activity_incoming_call).run {
            mBinding = this
            isCallActionLaunched = false
            // When the push was already clicked, the screen finishes without ringing, but the
            // extras and receiver are still handled below.
            if (VideoCallNotificationService.isPushClicked) {
                finish()
            } else onRingingPhone(true)
            intent?.let { intent ->
                intent.extras?.let { extras ->
                    handleExtras(extras)
                }
            }
        }
        setParamsToShowInLockScreen()

        // Registered after handleExtras has set userId, so the receiver compares against the
        // caller from the extras.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            finishReceiver,
            IntentFilter("ACTION_CLOSE_INCOMING_SCREEN")
        )
    }

    override fun onDestroy() {
        // Releases the SoundPoolManager instance that onRingingPhone played the ringtone on.
        SoundPoolManager.getInstance(this).release()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(finishReceiver)
        super.onDestroy()
    }

    private fun handleExtras(bundle: Bundle) {
        userId = bundle.getInt("EXTRA_USER_ID", -1)
        // Missing string extras fall back to empty strings rather than null.
        roomSid = bundle.getString("EXTRA_ROOM_SID", "")
        username = bundle.getString("EXTRA_USER_NAME", "")
        mBinding.textUserName.text = username
        // Accept and reject answer whether or not the caller's profile loads.
        mBinding.acceptCall.setOnClickListener { onOpenVideoChat() }
        mBinding.cancelCall.setOnClickListener { onCancelVideoChat() }

        if (userId != -1) {
            SocialNetworkingManager.from(this).run {
                // Only a successful response binds the profile; errors are logged and the screen
                // keeps the name taken from the extras.
                addToDisposable(
                    SocialNetworkingManager.from(this@IncomingCallActivity)
                        .getUserById(userId)
                        .subscribe({ response ->
                            if (response.isSuccess) {
                                // The only assignment of the lateinit userModel, so it stays
                                // uninitialized unless the lookup succeeds.
                                userModel = response.foundUser
                                mBinding.setUserModel(userModel)
                            }
                        }, { Timber.e(it) })
                )
            }
        }
    }

    private fun setParamsToShowInLockScreen() {
        // Window flags handle the lock screen on older releases; on O_MR1 and later the activity
        // methods below set the same behavior.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    private fun onRingingPhone(isRinging: Boolean) {
        Timber.i("onRingingPhone")
        if (isRinging) {
            // onCreate only calls this with true; the stop branch goes unused in this class.
            SoundPoolManager.getInstance(this).playRinging()
        } else {
            SoundPoolManager.getInstance(this).stopRinging()
        }
    }

    fun onOpenVideoChat() {
        if (!isCallActionLaunched) {
            CallManager.getInstance(this).onAcceptCall(userId, roomSid)
            // finish() does not return early, so the flag is still set and a second tap before the
            // screen closes is ignored.
            finish()
            isCallActionLaunched = true
        }
    }

    fun onCancelVideoChat() {
        if (!isCallActionLaunched) {
            // Rejects using the id from the extras, which is -1 if none was given.
            CallManager.getInstance(this).onRejectCall(userId)
            finish()
            isCallActionLaunched = true
        }
    }
}
