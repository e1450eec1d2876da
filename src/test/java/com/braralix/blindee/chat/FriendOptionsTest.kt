/*
 * Drives the messenger's options menu end to end against the test backend. Two users are signed up
 * and matched, then made mutual friends with un-blurred photos through direct API calls. The test
 * then reports the other user, removes the friend and unmatches through the screen. Each step
 * waits on a visible result (a toast, a view-model flag or a server query) before the next one,
 * because the calls finish asynchronously.
 */
package com.braralix.blindee.chat

import android.widget.Button
import android.widget.EditText
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.dialogs.ReportBottomSheet
import com.braralix.blindee.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FriendOptionsTest {

    /**
     * JUnit runs this after every test, even a failed one, so chats opened by the test are closed
     * before the next test starts.
     */
    @After
    fun end() = closeChats()

    /** J13: report the user with a text, remove the friend (which blurs the photos again), then unmatch: the chat is
     *  gone and the screen closes. */
    @Test
    fun reportRemoveFriendAndUnmatchFromTheMessenger() {
        // Accessing the TestBackend object initialises it before the first sign-up; the returned
        // value is not used.
        TestBackend.server
        val me = ChatUser.signUp("Mia")
        val other = ChatUser.signUp("Theo")
        match(me, other)
        // Both users add each other and both disable blur, so the later removal has a two-sided
        // friendship and un-blurred photos to undo.
        api("POST", "social-networking/add-friend", me.token, "subscriptionId" to other.id.toString())
        api("POST", "social-networking/add-friend", other.token, "subscriptionId" to me.id.toString())
        api("POST", "social-networking/disable-blur-request", me.token, "user_id" to other.id.toString())
        api("POST", "social-networking/disable-blur-request", other.token, "user_id" to me.id.toString())
        val messenger = openMessenger(me, other, firstChat = false).get()
        // A hidden latest dialog is taken as the sign that the chat has finished loading.
        waitUntil("the chat loaded") { !ShadowDialog.getLatestDialog().isShowing }

        messenger.pickOption(R.id.textViewReport)
        // single() fails the test if the report sheet is missing or is open twice.
        val report = messenger.supportFragmentManager.fragments.filterIsInstance<ReportBottomSheet>().single().requireView()
        report.findViewById<EditText>(R.id.editTextReportMessage).setText("Sends rude messages")
        report.findViewById<Button>(R.id.buttonSend).performClick()
        // A toast with the expected success text is the only signal that the report reached the
        // server.
        waitUntil("the report sent") { ShadowToast.getTextOfLatestToast() == messenger.getString(R.string.text_reported_successfully) }

        messenger.pickOption(R.id.textViewAddOrRemoveFriend)
        messenger.confirm()
        // The screen's flag is checked first, then the server is polled until the friends list is
        // empty.
        waitUntil("the friend removed") { !messenger.mViewModel.isFriend.get() }
        waitUntil("the friendship gone on the server") {
            api("GET", "social-networking/get-user-friends", me.token).getJSONArray("foundUsers").length() == 0
        }
        // Removing the friend must also turn blur back on for the other user, as the first user's
        // token sees it.
        assertFalse(api("GET", "get-user-by-id/${other.id}", me.token).getJSONObject("foundUsers").getBoolean("is_blur_disabled"))

        messenger.pickOption(R.id.textViewUmatch)
        messenger.confirm()
        // Unmatching must finish the screen and remove the channel for both users, which is
        // checked with each user's token.
        waitUntil("the messenger closed") { messenger.isFinishing }
        assertEquals(0, api("GET", "channel/get-channels-list", me.token).getJSONArray("foundUsers").length())
        assertEquals(0, api("GET", "channel/get-channels-list", other.token).getJSONArray("foundUsers").length())
    }
}
