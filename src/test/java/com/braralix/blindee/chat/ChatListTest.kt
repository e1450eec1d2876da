/*
 * Drives the chat page of MainActivity against the in-process backend replacement. Accounts,
 * matches, messages and friendships are made through its API and second chat clients before the
 * activity starts. The test then reads, clicks and swipes the friends and chats lists, ending on
 * the empty-state text.
 */
package com.braralix.blindee.chat

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.friends.FriendProfileActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.dialogs.RequestDialogFragment
import com.braralix.blindee.gui.fragments.chat.ChatFragment
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import com.braralix.network.models.FoundUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    /**
     * After each test, this shuts down the messengers and second chat clients that OtherSide
     * opened during it.
     */
    @After
    fun end() = closeChats()

    /** J10: the chat page lists friends and chats, the latest message first, each with its last message as the list
     *  words it; a friend opens the profile, a chat the messenger, a swipe deletes; with none left the page says there
     *  are no messages. */
    @Test
    fun chatPageListsFriendsAndChatsOpensThemAndDeletesAChatBySwipe() {
        // Touching the lazy server starts it and sets the server property before any app code
        // builds its REST client.
        TestBackend.server
        val me = ChatUser.signUp("Mia")
        val friend = ChatUser.signUp("Finn")
        val other = ChatUser.signUp("Theo")
        // Theo is matched but never messaged, so his chat later shows the first-open text and
        // opens as a first chat.
        match(me, other)
        val zoe = ChatUser.signUp("Zoe")
        val zoeChat = match(me, zoe)
        val ida = ChatUser.signUp("Ida")
        OtherSide(ida, match(me, ida)).send("Hi Mia")
        Thread.sleep(1100) // the server's message dates count whole seconds
        // Zoe sends the app's friendship-request command a second after Ida's message, so it is
        // strictly newer. The list shows it as the friendship-request text.
        OtherSide(zoe, zoeChat).send(RuntimeEnvironment.getApplication().getString(R.string.command_friendship_request_waiting))
        // Both users add each other, after which Finn is listed in Mia's friends.
        api("POST", "social-networking/add-friend", me.token, "subscriptionId" to friend.id.toString())
        api("POST", "social-networking/add-friend", friend.token, "subscriptionId" to me.id.toString())
        Settings.saveToken(me.token)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openPage(2)
        val page = main.supportFragmentManager.fragments.single { it is ChatFragment }
        val friends = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewFriends)
        val chats = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewMessages)
        val noMessages = page.requireView().findViewById<View>(R.id.textNoMessages)
        // Rows appear only after network answers are posted to the main looper, so the test waits
        // for one friend and all three matched chats.
        waitUntil("friends and chats shown") { rows(friends).size == 1 && rows(chats).size == 3 }
        assertTrue(texts(friends).contains("Finn"))
        // Newest last message comes first: Zoe, then Ida, then Theo, who has no message.
        assertEquals(listOf("Zoe", "Ida", "Theo"), rows(chats).map { texts(it).first() })
        assertTrue(texts(rows(chats)[0]).contains(main.getString(R.string.text_friendship_request)))
        assertTrue(texts(rows(chats)[1]).contains("Hi Mia"))
        assertTrue(texts(rows(chats)[2]).contains(main.getString(R.string.text_first_open_chat)))
        assertEquals(View.GONE, noMessages.visibility)

        rows(friends)[0].performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(FriendProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(friend.id, (profile.getSerializableExtra("extra_friend_profile") as FoundUser).userId)

        // Ida's chat must open with extra_is_first_message false and Theo's with true. Because the
        // default is the opposite value, a missing extra fails the check.
        for ((row, user, firstChat) in listOf(Triple(1, ida, false), Triple(2, other, true))) {
            rows(chats)[row].performClick()
            var chat: Intent? = null
            // The messenger starts only after an internet check, so the started intent is polled
            // instead of read once.
            waitUntil("the messenger opened after the internet check") {
                chat = shadowOf(main).nextStartedActivity; chat != null
            }
            assertEquals(MessengerActivity::class.java.name, chat!!.component!!.className)
            assertEquals(user.id, (chat!!.getSerializableExtra("extra_message_view_model") as FoundUser).userId)
            assertEquals(firstChat, chat!!.getBooleanExtra("extra_is_first_message", !firstChat))
        }

        // The swipe handling is an ItemTouchHelper attached as an item decoration. Its callback is
        // read from the private mCallback field so onSwiped can be called without a touch gesture.
        val swipe = (0 until chats.itemDecorationCount).map { chats.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(swipe) as ItemTouchHelper.Callback
        // Each pass swipes the top row left and confirms the dialog. It then waits for the row
        // count to reach left: 2, then 1, then 0.
        for (left in 2 downTo 0) {
            callback.onSwiped(chats.getChildViewHolder(rows(chats)[0]), ItemTouchHelper.LEFT)
            waitUntil("the delete question") { page.childFragmentManager.fragments.any { it is RequestDialogFragment } }
            val question = page.childFragmentManager.fragments.single { it is RequestDialogFragment } as RequestDialogFragment
            question.requireView().findViewById<View>(R.id.textViewConfirm).performClick()
            waitUntil("the chat removed") { rows(chats).size == left }
        }
        waitUntil("the page says there are no messages") { noMessages.visibility == View.VISIBLE }
        // The server's list is empty too, so each swipe deleted the channel on the backend as
        // well.
        assertEquals(0, api("GET", "channel/get-channels-list", me.token).getJSONArray("foundUsers").length())
    }
}
