package com.braralix.blindee.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.braralix.blindee.TestBackend
import com.braralix.blindee.settings.Settings
import com.braralix.network.net.rest.ServerAddress
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** A user of the backend replacement made for one test. */
class TestUser(val id: Int, val token: String, val email: String, val password: String, val name: String)

/** Talks to the backend replacement as the user's other device would. */
object Api {
    private val client = OkHttpClient()

    /**
     * The value is unused: the property is read only for the side effect of its first access,
     * which happens before the address below is resolved.
     */
    fun call(method: String, path: String, token: String?, vararg fields: Pair<String, Any>): JsonObject {
        TestBackend.server
        val url = ServerAddress.url("https://backend.example/api/$path")
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second.toString()) } }.build()
        // GET goes out with no body because OkHttp rejects a body on GET. Other methods always
        // carry the form, which may be empty, since OkHttp requires a body for POST.
        return send(Request.Builder().url(url).method(method, if (method == "GET") null else body), token)
    }

    private fun send(builder: Request.Builder, token: String?): JsonObject {
        if (token != null) builder.header("Authorization", "Bearer $token")
        // Closes the response when done. The answer must be a JSON object; anything else throws
        // here.
        client.newCall(builder.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** gender, lookingToMeet and birthday as the app sends them (Gender / LookingToMeet ordinals, format_date). */
    fun signUp(name: String, gender: Int = 1, lookingToMeet: Int = 0, birthday: String = "02.03.1994"): TestUser {
        // Appends up to five digits of the clock, with leading zeros dropped. For example, "Sol"
        // with 42137 gives "Sol42137".
        val unique = name + System.nanoTime() % 100000
        val email = "u${System.nanoTime()}@example.com"
        val token = call("POST", "signup", null, "email" to email, "password" to "pass1234", "username" to unique,
            "birthday" to birthday, "gender" to gender, "lookingToMeet" to lookingToMeet)["token"].asString
        // The user id is the identity of the user's chat access token.
        val jwt = call("POST", "chat/create-access-token", token)["twilioToken"].asString
        // The token's payload is its second dot-separated part, in URL-safe Base64. Java's URL
        // decoder accepts it without padding. For example, "h.p.s" yields "p".
        val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))).asJsonObject
        val id = payload["grants"].asJsonObject["identity"].asString.toInt()
        return TestUser(id, token, email, "pass1234", unique)
    }

    /** Signs the app in as this user. */
    fun signIn(user: TestUser) {
        TestBackend.server
        // Once the token is stored, the app's own requests run as this user.
        Settings.saveToken(user.token)
    }

    fun addPhoto(user: TestUser) {
        // The image is an 8×8 PNG whose pixels are all left at zero.
        val part = MultipartBody.Part.createFormData("image", "p.png", png().toRequestBody("image/png".toMediaType()))
        val url = ServerAddress.url("https://backend.example/api/profile/photo/add")
        send(Request.Builder().url(url).post(MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part).build()), user.token)
    }

    fun profile(user: TestUser): JsonObject = call("GET", "profile", user.token)["profile"].asJsonObject

    fun photoIds(user: TestUser): List<Int> = profile(user)["photos"].asJsonArray.map { it.asJsonObject["id"].asInt }

    fun settings(user: TestUser): JsonObject = call("GET", "user/settings", user.token)["settings"].asJsonObject

    /** A server answer read with the app's own response class. */
    fun <T> read(json: JsonObject, type: Class<T>): T = Gson().fromJson(json, type)

    fun png(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()
}

/**
 * Runs only what is due on the main looper now; delayed posts stay queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The next activity the given one started (polling while network answers arrive). */
fun nextStarted(activity: Activity, what: String): Intent {
    var intent: Intent? = null
    // Robolectric's nextStartedActivity removes the intent as it returns it, so the lambda keeps
    // it. A second call would get the next one or null.
    com.braralix.blindee.waitUntil(what) { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** The next activity started for a result (also taken off the list of started activities). */
fun nextStartedForResult(activity: Activity, what: String): Intent {
    var intent: Intent? = null
    com.braralix.blindee.waitUntil(what) { shadowOf(activity).nextStartedActivityForResult?.also { intent = it.intent } != null }
    // Robolectric also records the intent among plain started activities. Taking it off here keeps
    // a later nextStarted from returning the same intent.
    shadowOf(activity).nextStartedActivity
    return intent!!
}

/** Launches the activity an intent names, as the system would. */
fun <T : Activity> launch(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

/** Hands the finished activity's result back to the one that started it. */
fun returnResult(from: Activity, to: Activity, request: Intent) {
    // Passes on whatever the finished activity gave to setResult; with no setResult call, that is
    // its default result code and no data.
    shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    idle()
}

/**
 * Throws if no fragment of type F is attached, or if the activity is not a FragmentActivity.
 */
inline fun <reified F : Fragment> Activity.fragment(): F =
    (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is F } as F

/** A short tap as a finger gives it: down, then up. */
fun tap(view: View) {
    val time = android.os.SystemClock.uptimeMillis()
    // Both events share one down time, so they form a single gesture at (1, 1) inside the view, 50
    // ms apart.
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    idle()
}

/** The profile editor opened with the user's profile, as the profile page opens it. */
fun openEditProfile(user: TestUser): com.braralix.blindee.gui.activities.profile.EditProfileActivity {
    val profile = Api.read(Api.call("GET", "profile", user.token), com.braralix.network.net.response.ProfileInfoResponse::class.java).profile
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    return launch(com.braralix.blindee.gui.activities.profile.EditProfileActivity::class.java,
        Intent(app, com.braralix.blindee.gui.activities.profile.EditProfileActivity::class.java).putExtra("extra_profile", profile))
}

/** Taps a row of the profile editor and opens the change screen it starts; also gives the request. */
fun openChange(edit: Activity, row: Int): Pair<com.braralix.blindee.gui.activities.profile.ChangeProfileInfoActivity, Intent> {
    edit.findViewById<View>(row).performClick()
    val request = nextStartedForResult(edit, "change screen")
    // The request is returned so a test can later hand a result back with returnResult.
    return launch(com.braralix.blindee.gui.activities.profile.ChangeProfileInfoActivity::class.java, request) to request
}

/** The change screen as the profile editor opens it for this action and current value. */
fun openChange(action: String, value: String): com.braralix.blindee.gui.activities.profile.ChangeProfileInfoActivity {
    TestBackend.server
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    return launch(com.braralix.blindee.gui.activities.profile.ChangeProfileInfoActivity::class.java,
        Intent(app, com.braralix.blindee.gui.activities.profile.ChangeProfileInfoActivity::class.java)
            .setAction(action).putExtra("profile_info_key", value))
}

/** Picks a date in the date picker the birthday screen opened. */
fun pickDate(screen: Activity, year: Int, month: Int, day: Int) {
    screen.findViewById<View>(com.braralix.blindee.R.id.buttonDateChoose).performClick()
    val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
    // Months are zero-based here, as in Calendar: March is 2.
    picker.updateDate(year, month, day)
    picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
    idle()
}

fun updateEnabled(screen: Activity): Boolean {
    // Runs posted work first, so an enabled state set after a text change is current.
    idle()
    return screen.findViewById<View>(com.braralix.blindee.R.id.buttonUpdate).isEnabled
}

/** The settings screen as the profile page opens it, with the user's settings from the server. */
fun openSettings(user: TestUser): com.braralix.blindee.gui.activities.settings.SettingsActivity {
    val settings = Api.read(Api.call("GET", "user/settings", user.token), com.braralix.network.net.response.SettingsResponse::class.java).settings
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    return launch(com.braralix.blindee.gui.activities.settings.SettingsActivity::class.java,
        Intent(app, com.braralix.blindee.gui.activities.settings.SettingsActivity::class.java).putExtra("extra_settings", settings))
}

/** Whether a view showing this text is on the screen (a snackbar, for one). */
fun showsText(activity: Activity, text: String): Boolean {
    idle()
    // Depth first, and the whole text must match exactly. Visibility is not checked, so a hidden
    // view with the text still counts.
    fun find(view: View): Boolean = (view is android.widget.TextView && view.text.toString() == text) ||
        (view is android.view.ViewGroup && (0 until view.childCount).any { find(view.getChildAt(it)) })
    // Only this activity's window is searched; a dialog's own window is not.
    return find(activity.window.decorView)
}
