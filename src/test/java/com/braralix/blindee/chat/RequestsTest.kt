/*
 * Covers friend requests and photo (blur) requests in the messenger, in both directions. A request
 * travels as a chat message whose body is a command, and the answering side rewrites that
 * message's body. The server-side friendship or blur change is made separately through a direct
 * API call before the message update. Each test therefore answers in two steps and then confirms
 * the outcome both in the view model and on the server, through the two helpers.
 */
package com.braralix.blindee.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.models.messages.request.FriendMessageRequest
import com.braralix.blindee.models.messages.request.MessageRequest.RequestState
import com.braralix.blindee.models.messages.request.OwnMessageRequest
import com.braralix.blindee.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RequestsTest {

    @After
    fun end() = closeChats()

    /**
     * Counts the entries in the foundUsers array of the friends list seen with this user's token.
     */
    private fun friendsOf(user: ChatUser) = api("GET", "social-networking/get-user-friends", user.token).getJSONArray("foundUsers").length()

    /**
     * Reads the is_blur_disabled flag of other as the server reports it to me.
     */
    private fun blurDisabled(me: ChatUser, other: ChatUser) =
        api("GET", "get-user-by-id/${other.id}", me.token).getJSONObject("foundUsers").getBoolean("is_blur_disabled")

    /** J12: a friend request and a photo request sent from the messenger; the other side accepts both. */
    @Test
    fun requestsSentFromTheMessengerAreAnsweredByTheOtherSide() {
        TestBackend.server
        val me = ChatUser.signUp("Mia")
        val other = ChatUser.signUp("Theo")
        val them = OtherSide(other, match(me, other))
        val messenger = openMessenger(me, other, firstChat = false).get()
        val list = messenger.findViewById<RecyclerView>(R.id.recyclerViewChatMessages)
        waitUntil("the chat loaded") { !ShadowDialog.getLatestDialog().isShowing }

        // With no friendship yet, picking this option sends a waiting friend request, which must
        // be the only message the other side has.
        messenger.pickOption(R.id.textViewAddOrRemoveFriend)
        waitUntil("the friend request sent") { them.bodies() == listOf("#friendshipRequest=waiting") }
        val friendRequest = items(list).single() as OwnMessageRequest
        assertEquals(RequestState.IN_PROGRESS, friendRequest.requestState.get())
        // The server friendship is made first, then the message is rewritten to accepted; the
        // screen must then show both the friend flag and the ACCEPT state on the request row.
        api("POST", "social-networking/add-friend", other.token, "subscriptionId" to me.id.toString())
        them.update(them.received.last(), "#friendshipRequest=accepted")
        waitUntil("the friendship shown") { messenger.mViewModel.isFriend.get() && friendRequest.requestState.get() == RequestState.ACCEPT }
        assertEquals(1, friendsOf(me))

        // The eye icon sends the photo request, checked as the latest body because the friend
        // request came before it.
        messenger.findViewById<View>(R.id.imageViewEyeState).performClick()
        waitUntil("the photo request sent") { them.bodies().last() == "#blurRequest=waiting" }
        val photoRequest = items(list).last() as OwnMessageRequest
        api("POST", "social-networking/disable-blur-request", other.token, "user_id" to me.id.toString())
        them.update(them.received.last(), "#blurRequest=accepted")
        waitUntil("the photos un-blurred") { !messenger.mViewModel.isBlurImages.get() }
        assertEquals(RequestState.ACCEPT, photoRequest.requestState.get())
        assertTrue(blurDisabled(me, other))
    }

    /** J12: the other side's photo request accepted in the messenger un-blurs the photos; its friend request cancelled. */
    @Test
    fun requestsFromTheOtherSideAreAcceptedOrCancelledInTheMessenger() {
        TestBackend.server
        val me = ChatUser.signUp("Mia")
        val other = ChatUser.signUp("Theo")
        val them = OtherSide(other, match(me, other))
        // The server blur request is posted before the waiting message is sent, the same order
        // this side uses when it answers.
        api("POST", "social-networking/disable-blur-request", other.token, "user_id" to me.id.toString())
        val photoRequest = them.send("#blurRequest=waiting")
        val messenger = openMessenger(me, other, firstChat = false).get()
        val list = messenger.findViewById<RecyclerView>(R.id.recyclerViewChatMessages)
        // singleOrNull is null until exactly one item is loaded, so the wait also rules out extra
        // rows.
        waitUntil("the photo request shown") { items(list).singleOrNull() is FriendMessageRequest }
        // The photos stay blurred until the request is confirmed.
        assertTrue(messenger.mViewModel.isBlurImages.get())

        // Confirm on the request row must rewrite the other side's message to accepted and clear
        // the blur flag.
        rowOf(list, items(list)[0]).findViewById<View>(R.id.textViewConfirm).performClick()
        waitUntil("the photos un-blurred") { photoRequest.messageBody == "#blurRequest=accepted" && !messenger.mViewModel.isBlurImages.get() }
        assertTrue(blurDisabled(me, other))

        api("POST", "social-networking/add-friend", other.token, "subscriptionId" to me.id.toString())
        val friendRequest = them.send("#friendshipRequest=waiting")
        // Two items: the answered photo request stays in the list, followed by the new friend
        // request.
        waitUntil("the friend request shown") { items(list).size == 2 }
        val shown = items(list)[1] as FriendMessageRequest
        // Cancel must rewrite the message to denied, set the row to DECLINE and leave the friend
        // flag off.
        rowOf(list, shown).findViewById<View>(R.id.textViewCancel).performClick()
        waitUntil("the friend request cancelled") { friendRequest.messageBody == "#friendshipRequest=denied" }
        assertEquals(RequestState.DECLINE, shown.requestState.get())
        assertFalse(messenger.mViewModel.isFriend.get())
        // Theo's request is gone on the server: asking him now only makes a new request.
        api("POST", "social-networking/add-friend", me.token, "subscriptionId" to other.id.toString())
        assertEquals(0, friendsOf(me))
    }
}
