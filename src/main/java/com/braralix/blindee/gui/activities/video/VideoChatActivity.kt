/*
 * Runs one video call with the user from the intent. It builds local camera and microphone tracks,
 * then fetches an access token and joins a room. As the caller it first asks the server to start
 * the call and uses the room it returns; as the callee it uses the room it was given. A room
 * listener and a participant listener move the screen from calling to ongoing and show the remote
 * video. A failed connect, an error disconnect, the peer leaving, a failed request or the
 * 30-second timer each end the call. isCallClosing is the shared guard: once set, no room join,
 * participant handling or second CallManager notice happens.
 */
package com.braralix.blindee.gui.activities.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.braralix.base.gui.activities.BaseActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityVideoChatBinding
import com.braralix.blindee.databinding.viewmodels.VideoChatActivityViewModel
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.utils.call.CallManager
import com.braralix.network.models.FoundUser
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The video call with EXTRA_USER_MODEL, opened by CallManager. An empty EXTRA_ROOM_SID means we
 * call: the room comes from `video/video-call/{id}`; otherwise we answer in the given room. The call
 * ends by hanging up here, by the other side (ACTION_CALL_FINISH, or leaving the room), or when
 * nobody joins in time.
 */
class VideoChatActivity : BaseActivity() {

    companion object {
        /**
         * Time from onCreate for the other side to join. It is cancelled in onParticipantJoined
         * and closeWithStatus.
         */
        private const val CONNECT_TIME_OUT = 30_000L
        /**
         * How long the end status stays on screen before finish, e.g. "connection lost" shows for
         * 2 s.
         */
        private const val CLOSE_DELAY = 2_000L
    }

    private lateinit var mBinding: ActivityVideoChatBinding
    private lateinit var mViewModel: VideoChatActivityViewModel
    private lateinit var userModel: FoundUser

    /**
     * Main-looper handler, so the timeout and the delayed finish run on the UI thread; onDestroy
     * clears everything pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    /**
     * Set once by onHangUp or closeWithStatus and never reset; the first way the call ends wins.
     */
    private var isCallClosing = false

    private var room: Room? = null
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null
    private var cameraCapturer: CameraCapturer? = null
    private var remoteVideoTrack: RemoteVideoTrack? = null

    /**
     * Ends the call as timed out and passes the user id to CallManager.onConnectionTimeOut; it
     * does nothing if the call is already closing.
     */
    private val timeOutRunnable = Runnable {
        closeWithStatus(VideoChatActivityViewModel.CALL_CONNECT_TIME_OUT) {
            CallManager.getInstance(this).onConnectionTimeOut(it)
        }
    }

    private val callFinishReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Acts only on a finish broadcast for this call's user; it finishes at once, with no
            // status shown and no CallManager notice.
            if (intent?.getIntExtra("EXTRA_USER_ID", -1) == userModel.userId) {
                finish()
            }
        }
    }

    private val microphoneCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Mutes or unmutes the existing audio track on each change of the view model flag
            // instead of recreating it.
            localAudioTrack?.enable(mViewModel.isTurnedMicrophone.get())
        }
    }

    private val cameraCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // A null camera id is ignored. Switching also resets mirroring, so only the front
            // camera's preview is mirrored.
            val cameraId = mViewModel.currentCameraId.get() ?: return
            cameraCapturer?.switchCamera(cameraId)
            mBinding.textureView.mirror = cameraId == VideoChatActivityViewModel.CAMERA_FRONT
        }
    }

    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            Timber.d("onConnected: ${room.name} as ${room.localParticipant.identity}")
            // Participants already in the room when we join are read from remoteParticipants; only
            // the first one is handled.
            room.remoteParticipants.firstOrNull()?.let { onParticipantJoined(it) }
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            Timber.e(twilioException)
            onConnectionLost()
        }

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            Timber.d("onDisconnected: ${room.name}")
            // A disconnect with no error, such as the one onDestroy triggers, ends nothing.
            if (twilioException != null) {
                onConnectionLost()
            }
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            onParticipantJoined(remoteParticipant)
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            Timber.d("onParticipantDisconnected: ${remoteParticipant.identity}")
            // The sink is removed before the reference is dropped, so the view stops getting
            // frames; the call then closes as connection lost.
            remoteVideoTrack?.removeSink(mBinding.participantVideo)
            remoteVideoTrack = null
            onConnectionLost()
        }
    }

    private val participantListener = object : RemoteParticipant.Listener {
        override fun onVideoTrackSubscribed(
            remoteParticipant: RemoteParticipant,
            remoteVideoTrackPublication: RemoteVideoTrackPublication,
            remoteVideoTrack: RemoteVideoTrack
        ) {
            // Kept so its sink can be removed when the peer leaves or the screen is destroyed; the
            // photo is swapped for live video.
            this@VideoChatActivity.remoteVideoTrack = remoteVideoTrack
            remoteVideoTrack.addSink(mBinding.participantVideo)
            mBinding.participantVideo.visibility = View.VISIBLE
            mBinding.temporaryPhoto.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be a FoundUser; a missing extra makes this cast throw.
        userModel = intent.getSerializableExtra("EXTRA_USER_MODEL") as FoundUser
        mViewModel = VideoChatActivityViewModel(userModel)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_chat)
        mBinding.viewModel = mViewModel

        mBinding.cardSwitchCamera.setOnClickListener { mViewModel.changeCurrentCamera() }
        mBinding.cardFinishCall.setOnClickListener { onHangUp() }
        mBinding.imageViewBack.setOnClickListener { onHangUp() }
        // Both callbacks are removed in onDestroy, so the view model does not keep this activity
        // alive.
        mViewModel.isTurnedMicrophone.addOnPropertyChangedCallback(microphoneCallback)
        mViewModel.currentCameraId.addOnPropertyChangedCallback(cameraCallback)

        // Registered on the application context and unregistered in onDestroy with the same
        // context.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            callFinishReceiver,
            IntentFilter("ACTION_CALL_FINISH")
        )

        // Tracks come first, so connectToRoom can publish them; the timer starts before any
        // request is made.
        createLocalTracks()
        handler.postDelayed(timeOutRunnable, CONNECT_TIME_OUT)

        // A missing room SID counts as empty, which means we are the caller.
        val roomSid = intent.getStringExtra("EXTRA_ROOM_SID") ?: ""
        if (roomSid.isEmpty()) {
            startCall()
        } else {
            connectToRoom(roomSid)
        }
    }

    override fun onBackPressed() {
        onHangUp()
    }

    override fun onDestroy() {
        // Removes both the timeout and any delayed finish posted by closeWithStatus.
        handler.removeCallbacksAndMessages(null)
        // Cancels the in-flight server requests, so their results no longer reach this activity.
        disposables.dispose()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(callFinishReceiver)
        mViewModel.isTurnedMicrophone.removeOnPropertyChangedCallback(microphoneCallback)
        mViewModel.currentCameraId.removeOnPropertyChangedCallback(cameraCallback)
        // This disconnect arrives in onDisconnected with no exception and so does not close the
        // call again.
        room?.disconnect()
        room = null
        remoteVideoTrack?.removeSink(mBinding.participantVideo)
        localVideoTrack?.removeSink(mBinding.textureView)
        // Tracks are released only after their sinks are removed.
        localVideoTrack?.release()
        localAudioTrack?.release()
        super.onDestroy()
    }

    private fun createLocalTracks() {
        // Falls back to the front camera when the view model has no camera id.
        val cameraId = mViewModel.currentCameraId.get() ?: VideoChatActivityViewModel.CAMERA_FRONT
        // The audio track starts muted or live according to the view model flag.
        localAudioTrack = LocalAudioTrack.create(this, mViewModel.isTurnedMicrophone.get())
        cameraCapturer = CameraCapturer(this, cameraId).also {
            localVideoTrack = LocalVideoTrack.create(this, true, it)
        }
        localVideoTrack?.addSink(mBinding.textureView)
        // Mirrors the preview only for the front camera.
        mBinding.textureView.mirror = cameraId == VideoChatActivityViewModel.CAMERA_FRONT
    }

    /**
     * Our call: the server makes the room and rings the other side; a refusal means the line is
     * busy.
     */
    private fun startCall() {
        // Added to disposables, so onDestroy cancels the request.
        disposables.add(
            SocialNetworkingManager.from(this).startVideoChat(userModel.userId)
                .subscribe({ response ->
                    if (response.isSuccess) {
                        connectToRoom(response.roomSid)
                    } else {
                        Timber.d(response.description)
                        // A refusal is shown as line busy, and CallManager is told the call ended.
                        closeWithStatus(VideoChatActivityViewModel.CALL_LINE_BUSY) {
                            CallManager.getInstance(this).onEndCall(it)
                        }
                    }
                }, {
                    Timber.e(it)
                    // A request error ends the call as connection lost.
                    onConnectionLost()
                })
        )
    }

    /**
     * Joins the room with a fresh access token from `chat/create-access-token`.
     */
    private fun connectToRoom(roomName: String) {
        disposables.add(
            SocialNetworkingManager.from(this).createAccessToken()
                .subscribe({ response ->
                    if (response.isSuccess && !isCallClosing) {
                        val connectOptions = ConnectOptions.Builder(response.twilioToken)
                            .roomName(roomName)
                            .audioTracks(listOfNotNull(localAudioTrack))
                            .videoTracks(listOfNotNull(localVideoTrack))
                            .build()
                        // Kept so onDestroy can disconnect it; roomListener receives all room
                        // events.
                        room = Video.connect(this, connectOptions, roomListener)
                    } else if (!response.isSuccess) {
                        Timber.d(response.description)
                        onConnectionLost()
                    }
                }, {
                    Timber.e(it)
                    onConnectionLost()
                })
        )
    }

    private fun onParticipantJoined(remoteParticipant: RemoteParticipant) {
        Timber.d("onParticipantJoined: ${remoteParticipant.identity}")
        // A peer who joins after the call began closing is ignored.
        if (isCallClosing) {
            return
        }
        // Stops the timeout, marks the call ongoing, and waits for the peer's video through
        // participantListener.
        handler.removeCallbacks(timeOutRunnable)
        mViewModel.callingStatus.set(VideoChatActivityViewModel.CALL_ONGOING)
        remoteParticipant.setListener(participantListener)
    }

    private fun onConnectionLost() {
        closeWithStatus(VideoChatActivityViewModel.CALL_CONNECTION_LOST) {
            CallManager.getInstance(this).onConnectionLost(it)
        }
    }

    private fun onHangUp() {
        // CallManager hears about the end once, but the screen always closes, at once and without
        // a status.
        if (!isCallClosing) {
            isCallClosing = true
            CallManager.getInstance(this).onEndCall(userModel.userId)
        }
        finish()
    }

    /**
     * Shows why the call ended, tells CallManager once, and closes the screen a moment later.
     */
    private fun closeWithStatus(status: String, notifyCallManager: (Int) -> Unit) {
        // Only the first end counts. For example, if the timeout fires and then the peer leaves,
        // the second call returns here.
        if (isCallClosing) {
            return
        }
        isCallClosing = true
        handler.removeCallbacks(timeOutRunnable)
        mViewModel.callingStatus.set(status)
        // Each caller picks the CallManager method; all of them get this call's user id.
        notifyCallManager(userModel.userId)
        // The delayed finish lets the status show; onDestroy drops it if the screen is already
        // gone.
        handler.postDelayed({ finish() }, CLOSE_DELAY)
    }
}
