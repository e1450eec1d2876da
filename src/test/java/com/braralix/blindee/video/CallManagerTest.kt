/*
 * Checks CallManager and CallUtils, the process-wide call state the call tests rely on, using
 * pushes and direct manager calls instead of screens. A ring pushed while another ring or a call
 * is active is refused: no service starts, and the second caller's call is cancelled on the
 * server, seen as callRoom giving a new room. The other tests cover an accepted call whose caller
 * has no account, the four end-of-call callbacks each clearing the state, and the hour count in
 * the in-call notification.
 */
package com.braralix.blindee.video

import android.app.Notification
import android.os.Looper
import com.braralix.blindee.managers.notifications.NotificationManager
import com.braralix.blindee.services.VideoCallNotificationService
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.call.CallManager
import com.braralix.blindee.utils.call.CallState
import com.braralix.blindee.utils.call.CallUtils
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** CallManager's states, on which J20 and J21 rest. */
@RunWith(RobolectricTestRunner::class)
class CallManagerTest {

    /**
     * Each test starts with no call and no incoming user, whatever an earlier test left.
     */
    @Before
    fun setUp() = resetCallState()

    @Test
    fun busyRejectsAnotherRing() {
        val me = Account.signUp("Bea")
        val first = Account.signUp("Fred")
        val second = Account.signUp("Sam")
        Settings.saveToken(me.token)

        val firstRoom = first.callRoom(me)
        pushIncomingCall(first, firstRoom)
        // Taking the first ring's service start off the queue lets the later assertNull calls see
        // only starts made by the refused rings.
        assertEquals(VideoCallNotificationService::class.java.name, shadowOf(app()).nextStartedService.component!!.className)

        // While one call rings, another is refused half a second later and does not ring.
        val secondRoom = second.callRoom(me)
        pushIncomingCall(second, secondRoom)
        // The main looper's clock is moved 600 ms forward, past the half second before the
        // refusal; a plain idle() runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // cancel-call removed Sam's call on the server, so asking again gives a sid other than
        // secondRoom.
        waitUntil("second call refused on the server") { second.callRoom(me) != secondRoom }
        assertNull(shadowOf(app()).nextStartedService)
        // The first ring is untouched: still INCOMING from Fred, with his room unchanged on the
        // server.
        assertEquals(CallState.INCOMING, CallUtils.getCurrentCallState())
        assertEquals(first.id, CallUtils.getCurrentIncomingUserId())
        assertEquals(firstRoom, first.callRoom(me))

        // While in a call, a ring is refused too.
        CallManager.getInstance(app()).onStartCall(me.found(first))
        // onStartCall with Fred moved the state to IN_CALL (checked below) while his ring was
        // never ended; a ring now must be refused too.
        val thirdRoom = second.callRoom(me)
        pushIncomingCall(second, thirdRoom)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitUntil("ring during a call refused on the server") { second.callRoom(me) != thirdRoom }
        assertNull(shadowOf(app()).nextStartedService)
        assertEquals(CallState.IN_CALL, CallUtils.getCurrentCallState())
    }

    @Test
    fun acceptedCallWhoseCallerCannotBeFoundEnds() {
        val me = Account.signUp("Lea")
        val caller = Account.signUp("Ole")
        Settings.saveToken(me.token)

        // This Account is built by hand with id Int.MAX_VALUE and never signed up; only its id and
        // name go into the push.
        pushIncomingCall(Account(Int.MAX_VALUE, "", "Ghost"), "RMghost")
        // The ring's service start is dropped, so the check at the end sees the next ring's start.
        shadowOf(app()).nextStartedService
        // Accepting with a caller id the server has no user for; the call must then end on its
        // own.
        CallManager.getInstance(app()).onAcceptCall(Int.MAX_VALUE, "RMghost")
        waitUntil("call over") { CallUtils.getCurrentCallState() == CallState.NONE }
        // -1 is the same no-user value resetCallState uses.
        assertEquals(-1, CallUtils.getCurrentInCallUserId())

        // The next call rings.
        pushIncomingCall(caller, caller.callRoom(me))
        // The failed call left no busy state behind, so a real caller's push starts the ringing
        // service again.
        assertEquals(VideoCallNotificationService::class.java.name, shadowOf(app()).nextStartedService.component!!.className)
    }

    @Test
    fun everyEndOfCallClearsTheInCallUser() {
        val me = Account.signUp("Eva")
        val friend = Account.signUp("Tom")
        Settings.saveToken(me.token)
        val friendAsSeen = me.found(friend)
        val manager = CallManager.getInstance(app())

        // Each callback runs after its own onStartCall and gets the friend's id; a callback that
        // leaves IN_CALL or the in-call user behind fails that round.
        listOf<(Int) -> Unit>(manager::onEndCall, manager::onCallEnded, manager::onConnectionLost, manager::onConnectionTimeOut)
            .forEach { end ->
                manager.onStartCall(friendAsSeen)
                assertEquals(friend.id, CallUtils.getCurrentInCallUserId())
                end(friend.id)
                assertEquals(CallState.NONE, CallUtils.getCurrentCallState())
                assertEquals(-1, CallUtils.getCurrentInCallUserId())
            }
    }

    /** The in-call notification counts the whole hours of a call. */
    @Test
    fun inCallNotificationCountsHours() {
        // 3,725,000 ms is 3,725 s, or 1 h 2 min 5 s, so the text keeps hours apart: 62 minutes
        // show as 01:02, not 62.
        val notification = NotificationManager(app()).createNotification(System.currentTimeMillis() - 3_725_000)
        assertEquals("01:02:05", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
