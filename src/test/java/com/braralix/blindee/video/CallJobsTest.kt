/*
 * Drives the app's video call screens end to end under Robolectric, with fresh users signed up on
 * the backend through Account from VideoTestSupport. Each test saves one user's token in Settings
 * so the app acts as that user. It then either clicks from MessengerActivity into
 * VideoChatActivity, or hands pushes to the app and runs the VideoCallNotificationService and
 * IncomingCallActivity that the push started. The other side is played by a second Account that
 * asks the server for the pair's room and joins it with a RoomEvents listener, so a test checks
 * both what the app shows and what the remote participant saw. Robolectric only records started
 * intents, so startedActivity takes the next one and the test builds the activity from it by hand.
 */
package com.braralix.blindee.video

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.braralix.blindee.R
import com.braralix.blindee.services.PushService
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.activities.video.IncomingCallActivity
import com.braralix.blindee.gui.activities.video.VideoChatActivity
import com.braralix.blindee.services.VideoCallNotificationService
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.call.CallState
import com.braralix.blindee.utils.call.CallUtils
import com.braralix.blindee.waitUntil
import com.twilio.video.CameraCapturer
import com.twilio.video.LocalAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController

/** J20 (a video call from a chat) and J21 (an incoming call rung by a push). */
@RunWith(RobolectricTestRunner::class)
class CallJobsTest {

    /**
     * Each test starts from CallState.NONE, no incoming user and isPushClicked false, so a ring
     * left by an earlier test cannot make the app look busy.
     */
    @Before
    fun setUp() = resetCallState()

    @Test
    fun startCallFromChatAndHangUp() {
        val me = Account.signUp("Mia")
        val friend = Account.signUp("Finn")
        // The pair gets a chat channel on the server first, so the FoundUser that me.found(friend)
        // returns below carries its channel_sid.
        me.call("GET", "channel/start-chat/${friend.id}")
        // From here on the app acts as Mia, while Finn acts only through his own REST calls and
        // room connection.
        Settings.saveToken(me.token)
        // The call screen captures camera and microphone (cameraCapturer and localAudioTrack are
        // read below), so both permissions are granted before it is built.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        // The chat gets the friend as Mia sees him, in the same extra that a message
        // notification's intent carries in NotificationJobTest.
        val chat = Robolectric.buildActivity(MessengerActivity::class.java, Intent(app(), MessengerActivity::class.java)
            .putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, me.found(friend))).setup()
        // The click only records an intent for VideoChatActivity; startedActivity takes it and the
        // next line builds the call screen from it.
        chat.get().findViewById<View>(R.id.imageViewVideoChat).performClick()
        val callIntent = startedActivity(VideoChatActivity::class.java.name)
        val call = Robolectric.buildActivity(VideoChatActivity::class.java, callIntent).setup()
        val status = call.get().findViewById<TextView>(R.id.textCallStatus)
        waitUntil("connecting shown") { status.text == app().getString(R.string.call_state_connecting) }

        // The friend answers in the room the server keeps for the pair.
        val roomSid = friend.callRoom(me)
        // Records the identities that join and leave the room as the friend sees it; left is
        // checked after the hang-up.
        val friendSide = RoomEvents()
        val friendRoom = friend.join(roomSid, friendSide)
        // Connected means both the status text and the friend seeing exactly one remote
        // participant, whose identity is Mia's user id (the identity signUp read from her access
        // token).
        waitUntil("call connected") {
            status.text == app().getString(R.string.call_state_connected) &&
                friendRoom.remoteParticipants.map { it.identity } == listOf("${me.id}")
        }

        // One click leaves the local audio track disabled; the track is a private field, so
        // field() reads it by reflection, as it does the camera capturer next.
        call.get().findViewById<View>(R.id.cardChangeMicrophoneState).performClick()
        assertFalse(field<LocalAudioTrack>(call.get(), "localAudioTrack").isEnabled)
        call.get().findViewById<View>(R.id.cardSwitchCamera).performClick()
        assertEquals("0", field<CameraCapturer>(call.get(), "cameraCapturer").cameraId)

        // isFinishing is checked at once, but the server's cancel-call is only waited for, since
        // it need not be done when the click returns.
        call.get().findViewById<View>(R.id.cardFinishCall).performClick()
        assertTrue(call.get().isFinishing)
        // cancel-call ended the server's call: asking again makes a new room.
        waitUntil("call cancelled on the server") { friend.callRoom(me) != roomSid }
        // The friend's hang-up check comes after the activity is destroyed, so it holds whether
        // the room is left at the click or on destroy.
        call.pause().stop().destroy()
        waitUntil("friend sees the hang-up") { friendSide.left == listOf("${me.id}") }
        // The process-wide state is back to NONE, so a later call in the same process is not
        // refused as busy.
        assertEquals(CallState.NONE, CallUtils.getCurrentCallState())
        // The test opened the friend's room connection, so it closes it too.
        friendRoom.disconnect()
        chat.pause().stop().destroy()
    }

    @Test
    fun ringAcceptAndDecline() {
        val me = Account.signUp("Ida")
        val caller = Account.signUp("Carl")
        Settings.saveToken(me.token)

        // Accepted on the ringing screen: the call opens in the caller's room; the caller's hang-up closes it.
        val roomSid = caller.callRoom(me)
        val callerSide = RoomEvents()
        // The caller is in the room before the ring is pushed, so when Ida accepts,
        // callerSide.joined records her id.
        val callerRoom = caller.join(roomSid, callerSide)
        // The push carries type, caller id, room sid and caller name; push() idles the main looper
        // so the service start is recorded before ringing() takes it.
        pushIncomingCall(caller, roomSid)
        val (service, screen) = ringing()
        // The title of the ring notification is the name sent in the push.
        val ring = ringNotification()
        assertEquals(caller.name, ring.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val accept = screen.get().findViewById<View>(R.id.acceptCall)
        // The wait's label says the accept listener is set once the caller is looked up, so the
        // test waits for the listener instead of clicking a button that has none yet.
        waitUntil("caller looked up") { accept.hasOnClickListeners() }
        accept.performClick()
        assertTrue(screen.get().isFinishing)
        val callIntent = startedActivity(VideoChatActivity::class.java.name)
        // The call intent carries the pushed room sid, so the call screen joins the room the
        // caller is already in.
        assertEquals(roomSid, callIntent.getStringExtra("EXTRA_ROOM_SID"))
        // Accepting also stopped the ringing service; nextStoppedService removes that stop, so the
        // check after the decline sees only a later one.
        assertEquals(VideoCallNotificationService::class.java.name, shadowOf(app()).nextStoppedService.component!!.className)
        // Robolectric does not destroy a service or activity on its own when it is stopped or
        // finishes, so the test does it before building the call screen.
        service.destroy()
        screen.pause().stop().destroy()
        val call = Robolectric.buildActivity(VideoChatActivity::class.java, callIntent).setup()
        val status = call.get().findViewById<TextView>(R.id.textCallStatus)
        waitUntil("call connected") {
            status.text == app().getString(R.string.call_state_connected) && callerSide.joined == listOf("${me.id}")
        }
        // The caller's hang-up is played in two steps, the server's cancel-call and then the
        // call-ended push.
        caller.call("GET", "video/cancel-call/${me.id}")
        pushCallEnded(caller)
        // A second idle runs whatever the push's own handling posted to the main thread before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(call.get().isFinishing)
        call.pause().stop().destroy()
        callerRoom.disconnect()

        // Declined from the notification: the ring stops and the server's call is cancelled.
        val secondRoom = caller.callRoom(me)
        // cancel-call above ended the first call, so callRoom gave a new room here; no one joins
        // it, as this ring is only declined.
        pushIncomingCall(caller, secondRoom)
        val (secondService, secondScreen) = ringing()
        assertFalse(secondScreen.get().isFinishing)
        // The decline action is found by its title and its PendingIntent sent directly; idling the
        // main looper then runs what that intent triggers.
        ringNotification().actions.single { it.title == app().getString(R.string.action_decline_call) }.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(secondScreen.get().isFinishing)
        assertEquals(VideoCallNotificationService::class.java.name, shadowOf(app()).nextStoppedService.component!!.className)
        // A new room sid from callRoom shows the decline cancelled the caller's call on the
        // server.
        waitUntil("call cancelled on the server") { caller.callRoom(me) != secondRoom }
        secondService.destroy()
        secondScreen.pause().stop().destroy()
    }

    @Test
    fun callerHangingUpClosesRingingScreen() {
        val me = Account.signUp("Ina")
        val caller = Account.signUp("Cem")
        Settings.saveToken(me.token)

        // No one answers: the call-ended push, which carries only the caller id, must alone close
        // the ringing screen and stop the service.
        pushIncomingCall(caller, caller.callRoom(me))
        val (service, screen) = ringing()
        pushCallEnded(caller)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().isFinishing)
        assertEquals(VideoCallNotificationService::class.java.name, shadowOf(app()).nextStoppedService.component!!.className)
        service.destroy()
        screen.pause().stop().destroy()
    }

    /** A caller whose profile cannot be loaded can still be declined on the ringing screen. */
    @Test
    fun callerWithoutAProfileCanBeDeclined() {
        val me = Account.signUp("Ola")
        val caller = Account.signUp("Cato")
        Settings.saveToken(me.token)
        // The push names Cato and his room but carries 987654 in place of his user id, so the app
        // looks up a profile the test never created.
        push(PushService.KEY_TYPE to PushService.TYPE_INCOMING_CALL, PushService.KEY_USER_ID to "987654",
            PushService.KEY_ROOM_SID to caller.callRoom(me), PushService.KEY_USER_NAME to caller.name)
        val (service, screen) = ringing()
        // Sleeping and then idling gives the profile lookup time to come back and runs what it
        // posted, before Decline is clicked.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        screen.get().findViewById<View>(R.id.cancelCall).performClick()
        assertTrue(screen.get().isFinishing)
        service.destroy()
        screen.pause().stop().destroy()
    }

    /** The ringing service started for a call, run as Android would, and the screen it opens. */
    private fun ringing(): Pair<ServiceController<VideoCallNotificationService>, ActivityController<IncomingCallActivity>> {
        // nextStartedService removes the start the push recorded; the class check fails the test
        // here if the push did not ring.
        val serviceIntent = shadowOf(app()).nextStartedService
        assertEquals(VideoCallNotificationService::class.java.name, serviceIntent.component!!.className)
        // create() then startCommand(0, 1) runs the service as a first start would (no flags,
        // start id 1); the IncomingCallActivity intent is taken after that.
        val service = Robolectric.buildService(VideoCallNotificationService::class.java, serviceIntent).create().startCommand(0, 1)
        val screen = Robolectric.buildActivity(IncomingCallActivity::class.java,
            startedActivity(IncomingCallActivity::class.java.name)).setup()
        return service to screen
    }

    /**
     * single() fails unless exactly one posted notification has two actions, which is the ring's,
     * whose actions include Decline.
     */
    private fun ringNotification(): Notification =
        shadowOf(app().getSystemService(NotificationManager::class.java)).allNotifications.single { it.actions?.size == 2 }

    /**
     * nextStartedActivity removes each intent it returns, so intents for other activities recorded
     * before the wanted one are dropped while waiting; the wait ends only on a match, so intent is
     * not null at the return.
     */
    private fun startedActivity(className: String): Intent {
        var intent: Intent? = null
        waitUntil("$className started") {
            intent = shadowOf(app()).nextStartedActivity
            intent?.component?.className == className
        }
        return intent!!
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses, so renaming the
     * field breaks the test at run time; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T
}
