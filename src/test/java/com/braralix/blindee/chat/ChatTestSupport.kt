package com.braralix.blindee.chat

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.adapters.recyclerview.MessengerMessagesRvAdapter
import com.braralix.blindee.gui.dialogs.FriendOptionsBottomSheet
import com.braralix.blindee.gui.dialogs.RequestDialogFragment
import com.braralix.blindee.models.messages.Message as ChatItem
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.twilio.chat.channels.SimpleChannelListener
import com.braralix.blindee.waitUntil
import com.braralix.network.models.FoundUser
import com.google.gson.Gson
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChatClient
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Message
import com.twilio.chat.StatusListener
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A user made on the backend replacement through its API, with the access token of its chat client. */
class ChatUser(val name: String, val token: String) {
    /**
     * Each user needs this chat token before a chat client or an OtherSide can be made for it. It
     * is fetched once per ChatUser.
     */
    val chatToken: String = api("POST", "chat/create-access-token", token).getString("twilioToken")
    /**
     * The token is a JWT. Its second dot-separated part is the payload, encoded as base64url
     * without padding, and its grants.identity holds the numeric user id that every other call
     * uses. A non-numeric identity throws here.
     */
    val id: Int = JSONObject(String(Base64.decode(chatToken.split(".")[1], Base64.URL_SAFE or Base64.NO_PADDING)))
        .getJSONObject("grants").getString("identity").toInt()

    companion object {
        fun signUp(name: String): ChatUser {
            // The nanosecond clock keeps every e-mail unique, so any number of users can sign up
            // within one test and across tests. The other fields are the same for every user.
            val answer = api("POST", "signup", null, "email" to "u${System.nanoTime()}@example.com",
                "password" to "secret123", "username" to name, "birthday" to "1990-05-17", "gender" to "0",
                "lookingToMeet" to "2")
            return ChatUser(name, answer.getString("token"))
        }
    }
}

private val http = OkHttpClient()

/** One call to the backend replacement as the user of the token; fails unless it answers success. */
fun api(method: String, path: String, token: String?, vararg fields: Pair<String, String>): JSONObject {
    val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
    // OkHttp refuses a body on GET, so fields are sent only with the other methods.
    val request = Request.Builder().url("http://127.0.0.1:${TestBackend.server.port()}/api/$path")
        .method(method, if (method == "GET") null else form)
        .apply { if (token != null) header("Authorization", "Bearer $token") }
        .build()
    // `use` closes the response even if parsing throws. An answer that isn't JSON fails here,
    // before the success check.
    val answer = JSONObject(http.newCall(request).execute().use { it.body!!.string() })
    // Every helper relies on this check. A failed call stops the test and shows the method, the
    // path and the whole answer.
    check(answer.getBoolean("success")) { "$method $path: $answer" }
    return answer
}

/** Both users accept each other, which makes their chat channel; its sid. */
fun match(a: ChatUser, b: ChatUser): String {
    // The channel is asked for only after both sides have accepted each other.
    api("POST", "matching/accept-user", a.token, "accepted_id" to b.id.toString())
    api("POST", "matching/accept-user", b.token, "accepted_id" to a.id.toString())
    // This is asked as `a` about `b`. The sid it returns is what OtherSide joins.
    return api("GET", "channel/start-chat/${b.id}", a.token).getString("channel_sid")
}

/** The other user's side: a second chat client in this process, joined to the channel. */
class OtherSide(user: ChatUser, channelSid: String) {
    val channel: Channel
    val received = mutableListOf<Message>()

    init {
        // Each step waits for its callback before the next step uses the result: the client comes
        // before the channel, the channel before joining, and joining before listening.
        var client: ChatClient? = null
        ChatClient.create(RuntimeEnvironment.getApplication(), user.chatToken,
            ChatClient.Properties.Builder().createProperties(), callback { client = it })
        waitUntil("the other user's chat client") { client != null }
        var found: Channel? = null
        client!!.channels.getChannel(channelSid, callback { found = it })
        waitUntil("the channel on the other side") { found != null }
        channel = found!!
        var joined = false
        channel.join(object : StatusListener() {
            override fun onSuccess() {
                joined = true
            }
        })
        waitUntil("the other user joined") { joined }
        // Only messages added after this listener exists land in `received`. Earlier ones show up
        // only through history().
        channel.addListener(object : SimpleChannelListener {
            override fun onMessageAdded(message: Message?) {
                received.add(message!!)
            }
        })
        // closeChats shuts down every client listed here and then clears the list.
        otherClients.add(client!!)
    }

    fun send(body: String): Message {
        var sent: Message? = null
        // The sent message is returned so a test can rewrite it with update, or read its body
        // after the messenger has answered it.
        channel.messages.sendMessage(Message.options().withBody(body), callback { sent = it })
        waitUntil("the other user's message sent") { sent != null }
        return sent!!
    }

    fun sendImage(png: ByteArray) {
        var sent: Message? = null
        channel.messages.sendMessage(Message.options().withMedia(java.io.ByteArrayInputStream(png), "image/png")
            .withMediaFileName("photo.png"), callback { sent = it })
        waitUntil("the other user's image sent") { sent != null }
    }

    fun bodies() = received.map { it.messageBody }

    /** Rewrites a message's body, as the other user's messenger does when answering a request. */
    fun update(message: Message, body: String) {
        var done = false
        message.updateMessageBody(body, object : StatusListener() {
            override fun onSuccess() {
                done = true
            }
        })
        waitUntil("the message updated") { done }
    }

    /** The channel's messages as the other side reads them now. */
    fun history(): List<Message> {
        var last: List<Message>? = null
        // Only the last 100 messages are read, so a longer chat would be cut short.
        channel.messages.getLastMessages(100, callback { last = it })
        waitUntil("the other side's history") { last != null }
        return last!!
    }

}

/** Closes the messengers a test opened and ends the other sides, as leaving the app would. */
fun closeChats() {
    // The looper is idled after destroy so that work posted by the teardown runs in this test,
    // before the clients shut down.
    messengers.forEach { it.pause().stop().destroy() }
    messengers.clear()
    shadowOf(Looper.getMainLooper()).idle()
    otherClients.forEach { it.shutdown() }
    otherClients.clear()
}

private val otherClients = mutableListOf<ChatClient>()

/**
 * On any error this throws AssertionError with the error's message, and the result is never set.
 */
private fun <T> callback(onSuccess: (T) -> Unit) = object : CallbackListener<T>() {
    override fun onSuccess(result: T) = onSuccess(result)
    override fun onError(errorInfo: ErrorInfo?) = throw AssertionError(errorInfo?.message)
}

/** The visible texts under a view, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The laid-out row views of a list, after the main looper has run. */
fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

/** Opens the messenger as `me` on the chat with `other`, as the chat list opens it. */
fun openMessenger(me: ChatUser, other: ChatUser, firstChat: Boolean): ActivityController<MessengerActivity> {
    // "foundUsers" here is a single user object. It is parsed into the FoundUser that the
    // messenger takes as its extra.
    val found = api("GET", "get-user-by-id/${other.id}", me.token).getJSONObject("foundUsers")
    val user = Gson().fromJson(found.toString(), FoundUser::class.java)
    // The token is saved before the activity is built, so the screen starts as `me`.
    Settings.saveToken(me.token)
    val intent = Intent(RuntimeEnvironment.getApplication(), MessengerActivity::class.java)
        .putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, user)
        .putExtra(MessengerActivity.EXTRA_IS_FIRST_MESSAGE, firstChat)
    // setup() runs create, start and resume. The controller is kept so closeChats can take the
    // screen down.
    return Robolectric.buildActivity(MessengerActivity::class.java, intent).setup().also { messengers.add(it) }
}

private val messengers = mutableListOf<ActivityController<MessengerActivity>>()

/** The items the messenger lists, oldest first. */
fun items(list: RecyclerView): List<ChatItem> =
    (list.adapter as MessengerMessagesRvAdapter).let { adapter ->
        (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

/** The row view showing an item, once laid out. */
fun rowOf(list: RecyclerView, item: ChatItem): View =
    list.findViewHolderForAdapterPosition(items(list).indexOf(item))!!.itemView

/** Opens the messenger's more-options sheet and picks one of its entries. */
fun MessengerActivity.pickOption(option: Int) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's click throttle
    findViewById<View>(R.id.imageViewMoreOptions).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // single() fails if no options sheet is open or if more than one is, for example a sheet left
    // over from an earlier pick.
    supportFragmentManager.fragments.filterIsInstance<FriendOptionsBottomSheet>().single()
        .requireView().findViewById<View>(option).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Confirms the question dialog the screen shows. */
fun MessengerActivity.confirm() {
    // single() fails unless exactly one question dialog is open.
    supportFragmentManager.fragments.filterIsInstance<RequestDialogFragment>().single()
        .requireView().findViewById<View>(R.id.textViewConfirm).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
