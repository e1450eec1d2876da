package com.braralix.blindee.video

import android.app.Application
import android.os.Looper
import com.braralix.blindee.TestBackend
import com.braralix.blindee.services.PushService
import com.braralix.blindee.services.VideoCallNotificationService
import com.braralix.blindee.utils.call.CallState
import com.braralix.blindee.utils.call.CallUtils
import com.braralix.network.models.FoundUser
import com.braralix.network.net.response.UserResponse
import com.braralix.network.net.rest.ServerAddress
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.twilio.video.ConnectOptions
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** A user signed up on the backend replacement for one test, who acts through its REST API. */
class Account(val id: Int, val token: String, val name: String) {

    /**
     * A GET gets no body, because OkHttp rejects a body on GET; other methods always get a form,
     * even an empty one, because OkHttp requires a body on POST and PUT.
     */
    fun call(method: String, path: String, vararg form: Pair<String, String>): JsonObject {
        val body = if (method == "GET") null else FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(ServerAddress.url("https://backend.example/api/") + path)
            .method(method, body).header("Authorization", "Bearer $token").build()
        // The backend answers API calls with status 200 and a JSON body, refusals included, so the
        // body is parsed without checking the status.
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** [other] as this user sees them. */
    fun found(other: Account): FoundUser =
        Gson().fromJson(call("GET", "get-user-by-id/${other.id}"), UserResponse::class.java).foundUser

    /** The room the server keeps for a call between this user and [other] (made if there is none). */
    fun callRoom(other: Account): String = call("GET", "video/video-call/${other.id}")["room_sid"].asString

    /** Joins the in-process Twilio room as this user, as this user's own app would. */
    fun join(roomSid: String, listener: Room.Listener = RoomEvents()): Room =
        Video.connect(app(), ConnectOptions.Builder(call("POST", "chat/create-access-token")["twilioToken"].asString)
            .roomName(roomSid).build(), listener)

    companion object {
        private val http = OkHttpClient()

        fun signUp(name: String): Account {
            // Read only for its side effect; the value is never used.
            TestBackend.server
            val signUp = Request.Builder().url(ServerAddress.url("https://backend.example/api/signup")).post(
                FormBody.Builder().add("email", "v${System.nanoTime()}@example.com").add("password", "secret123")
                    .add("username", name).add("birthday", "1990-01-01").add("gender", "0").add("lookingToMeet", "1")
                    .build()).build()
            val token = http.newCall(signUp).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }["token"].asString
            // The access token's identity is the user id.
            val jwt = Account(-1, token, name).call("POST", "chat/create-access-token")["twilioToken"].asString
            // The claims are the second dot-separated part, in base64url without padding, which
            // Java's URL decoder accepts.
            val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(jwt.split(".")[1]))).asJsonObject
            return Account(claims["grants"].asJsonObject["identity"].asString.toInt(), token, name)
        }
    }
}

/** What a participant's room listener heard. */
class RoomEvents : Room.Listener {
    val joined = mutableListOf<String>()
    val left = mutableListOf<String>()
    override fun onConnected(room: Room) {}
    override fun onConnectFailure(room: Room, twilioException: TwilioException) {}
    override fun onDisconnected(room: Room, twilioException: TwilioException?) {}
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        joined += remoteParticipant.identity
    }
    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        left += remoteParticipant.identity
    }
}

fun app(): Application = RuntimeEnvironment.getApplication()

/** Hands a push to the app the way FCM does, and runs what it posted to the main thread (as FCM, one at a time). */
fun push(vararg data: Pair<String, String>) {
    val message = RemoteMessage.Builder("blindee@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build()
    FirebaseMessagingService.deliver(app(), message)
    // Runs what the push posted, so when this returns the caller sees the push's effects.
    shadowOf(Looper.getMainLooper()).idle()
}

fun pushIncomingCall(caller: Account, roomSid: String) = push(PushService.KEY_TYPE to PushService.TYPE_INCOMING_CALL,
    PushService.KEY_USER_ID to caller.id.toString(), PushService.KEY_ROOM_SID to roomSid, PushService.KEY_USER_NAME to caller.name)

fun pushCallEnded(caller: Account) =
    push(PushService.KEY_TYPE to PushService.TYPE_CALL_ENDED, PushService.KEY_USER_ID to caller.id.toString())

fun pushMessage(sender: Account, text: String) = push(PushService.KEY_TYPE to PushService.TYPE_MESSAGE,
    PushService.KEY_SENDER_ID to sender.id.toString(), PushService.KEY_SENDER_NAME to sender.name, PushService.KEY_MESSAGE to text)

/** The call state is process-wide and outlives a test in the same sandbox. */
fun resetCallState() {
    CallUtils.setCurrentCallState(CallState.NONE)
    CallUtils.setCurrentIncomingUserId(-1)
    // The push-clicked flag is reset too, since it is process-wide like the rest of the call
    // state.
    VideoCallNotificationService.isPushClicked = false
}
