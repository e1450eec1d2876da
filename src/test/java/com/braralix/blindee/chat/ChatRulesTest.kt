/*
 * Checks chat rules piece by piece: the chat list's order and empty state, and the new-messages
 * mark taken from a stored Room row. It also checks the view holder the messenger adapter picks
 * for each message kind and side, and the wording of a photo request. The first two tests run
 * MainActivity against the backend replacement, and the last two call the adapters directly.
 */
package com.braralix.blindee.chat

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.Hushhh
import com.braralix.blindee.databinding.adapters.ItemMessagesDataBindingAdapter
import org.robolectric.RuntimeEnvironment
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.adapters.recyclerview.ChatMessagesRvAdapter
import com.braralix.blindee.gui.adapters.recyclerview.MessengerMessagesRvAdapter
import com.braralix.blindee.gui.fragments.chat.ChatFragment
import com.braralix.blindee.models.messages.image.FriendMessageImage
import com.braralix.blindee.models.messages.image.OwnMessageImage
import com.braralix.blindee.models.messages.request.FriendMessageRequest
import com.braralix.blindee.models.messages.request.OwnMessageRequest
import com.braralix.blindee.models.messages.text.FriendMessageText
import com.braralix.blindee.models.messages.text.OwnMessageText
import com.braralix.blindee.models.messages.viewholders.image.FriendImageMessageViewHolder
import com.braralix.blindee.models.messages.viewholders.image.OwnImageMessageViewHolder
import com.braralix.blindee.models.messages.viewholders.request.FriendRequestMessageViewHolder
import com.braralix.blindee.models.messages.viewholders.request.OwnRequestMessageViewHolder
import com.braralix.blindee.models.messages.viewholders.text.FriendTextMessageViewHolder
import com.braralix.blindee.models.messages.viewholders.text.OwnTextMessageViewHolder
import com.braralix.blindee.room.entities.ChatChannelEntity
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import com.braralix.network.net.response.FoundUsersResponse
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    /**
     * After each test, this closes the messengers and second chat clients opened during it.
     */
    @After
    fun end() = closeChats()

    /**
     * The token is saved first because the activity reads it on setup; page 2 is then the one
     * holding the ChatFragment.
     */
    private fun chatPage(me: ChatUser): ActivityController<MainActivity> {
        Settings.saveToken(me.token)
        return Robolectric.buildActivity(MainActivity::class.java).setup().apply { get().openPage(2) }
    }

    private val ActivityController<MainActivity>.page
        get() = get().supportFragmentManager.fragments.single { it is ChatFragment } as ChatFragment

    /**
     * Builds one foundUsers entry in the server's JSON shape. All entries share user_id 1, and
     * only the name, channel sid and last-message time differ. An empty sent value gives a chat
     * without a time.
     */
    private fun chat(name: String, sent: String) =
        """{"user_id":1,"username":"$name","channel_sid":"CH$name","last_message":"hi","last_message_date_created":"$sent"}"""

    /** Chats are listed newest first by the last message's 24-hour time, those with none last; none at all says so. */
    @Test
    fun chatListPutsTheNewestChatFirstAndSaysWhenThereIsNone() {
        TestBackend.server
        val page = chatPage(ChatUser.signUp("Mia")).page
        val noMessages = page.requireView().findViewById<View>(R.id.textNoMessages)
        // A fresh user has no chats, so the real server answer first shows the empty text.
        waitUntil("the empty list said") { noMessages.visibility == View.VISIBLE }

        val answer = """{"success":true,"code":0,"foundUsers":[${chat("Morning", "2024-03-01 09:15:00")},
            ${chat("Silent", "")},${chat("Noon", "2024-03-01 12:30:00")},${chat("Afternoon", "2024-03-01 13:05:00")},
            ${chat("Yesterday", "2024-02-29 23:59:59")}]}"""
        // The hand-made answer goes straight into handleChatsResponse, so the order comes from the
        // page, not the server. Afternoon 13:05 ranks above Noon 12:30, which needs 24-hour
        // reading. Yesterday at 23:59:59 falls below Morning at 09:15, so the date counts too.
        // Silent, with no time, comes last.
        page.handleChatsResponse(Gson().fromJson(answer, FoundUsersResponse::class.java))
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewMessages).adapter as ChatMessagesRvAdapter
        assertEquals(listOf("Afternoon", "Noon", "Morning", "Yesterday", "Silent"),
            (0 until adapter.itemCount).map { adapter.getItem(it).userModel.userName })
        assertEquals(View.GONE, noMessages.visibility)

        // With an empty foundUsers list, the empty text is visible at once with no wait, so the
        // view updates within the call.
        page.handleChatsResponse(Gson().fromJson("""{"success":true,"code":0,"foundUsers":[]}""", FoundUsersResponse::class.java))
        assertEquals(View.VISIBLE, noMessages.visibility)
    }

    /** A chat whose stored row says new messages came is marked in the list; opening it clears the mark and the row. */
    @Test
    fun storedNewMessagesFlagMarksTheChatUntilItIsOpened() {
        TestBackend.server
        val me = ChatUser.signUp("Mia")
        val ava = ChatUser.signUp("Ava")
        val ben = ChatUser.signUp("Ben")
        val avaChat = match(me, ava)
        OtherSide(ava, avaChat).send("Hi Mia") // a chat without messages is marked new anyway
        OtherSide(ben, match(me, ben)).send("Hello")
        val rooms = Hushhh.instance!!.getLocalDatabase()!!.chatChannelDao()
        // A stored row for Ava's channel sets the new-messages flag. Ben has no row, so any colour
        // difference comes from this row alone.
        rooms.insert(ChatChannelEntity(avaChat, "", true, ava.id, "Ava", "")).subscribeOn(Schedulers.io()).blockingAwait()

        val main = chatPage(me)
        val list = main.page.requireView().findViewById<RecyclerView>(R.id.recyclerViewMessages)
        // Finds a row by its first visible text, the user name, and returns its last-message
        // line's colour. Black marks a chat as new.
        fun lastMessageColor(name: String) = rows(list).single { texts(it).first() == name }
            .findViewById<TextView>(R.id.textViewLastMessage).currentTextColor
        val black = ContextCompat.getColor(main.get(), R.color.colorBlack)
        // Both rows and Ava's black text are awaited, since the list fills from the network and
        // the database off the main thread.
        waitUntil("Ava's chat marked new") { rows(list).size == 2 && lastMessageColor("Ava") == black }
        assertTrue(lastMessageColor("Ben") != black)

        rows(list).single { texts(it).first() == "Ava" }.performClick()
        // Opening the chat clears the stored flag, which is polled until the row reads false.
        waitUntil("the stored row read") { !rooms.getById(avaChat).subscribeOn(Schedulers.io()).blockingGet().isNewMessages }
        // A pause and resume, as on return from the messenger, makes the list show Ava's chat
        // without the mark.
        main.pause().resume() // back from the messenger
        waitUntil("Ava's chat no longer marked") { lastMessageColor("Ava") != black }
    }

    /** Each item gets the view holder of its kind and side: own items on the own layouts, the friend's on theirs. */
    @Test
    fun ownAndFriendItemsGetTheViewHoldersOfTheirSide() {
        val adapter = MessengerMessagesRvAdapter()
        val items = listOf(OwnMessageText(), FriendMessageText(), OwnMessageRequest(), FriendMessageRequest(),
            OwnMessageImage(), FriendMessageImage())
        // Each item gets a distinct sid, IM0 to IM5, before being added.
        items.forEachIndexed { i, item -> item.sid = "IM$i"; adapter.addItem(item) }
        // The parent only gives inflation a context; the activity is built but never set up.
        val parent = FrameLayout(Robolectric.buildActivity(MainActivity::class.java).get())
        // The expected classes follow the order of items, so index i pairs each item's view type
        // with its holder class.
        assertEquals(listOf(OwnTextMessageViewHolder::class, FriendTextMessageViewHolder::class,
            OwnRequestMessageViewHolder::class, FriendRequestMessageViewHolder::class,
            OwnImageMessageViewHolder::class, FriendImageMessageViewHolder::class),
            items.indices.map { adapter.onCreateViewHolder(parent, adapter.getItemViewType(it))::class })
    }

    /** A photo request from a user whose name holds a percent sign reads with the name. */
    @Test
    fun photoRequestTextKeepsANameWithAPercentSign() {
        val text = TextView(RuntimeEnvironment.getApplication())
        val request = FriendMessageRequest().apply { message = "#blurRequest=waiting"; sender = "Ben 100%" }
        // Calls the binding adapter directly with the state and type the request derives from its
        // message, so no layout is bound. The expected text keeps the percent sign in the name
        // unchanged.
        ItemMessagesDataBindingAdapter.setFriendRequestState(text, request.requestState.get()!!, request, request.requestType)
        assertEquals("Ben 100% asks to see your photos", text.text.toString())
    }
}
