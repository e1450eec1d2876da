package com.braralix.blindee.search

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.adapters.recyclerview.SearchResultRvAdapter
import com.braralix.blindee.gui.fragments.main.MainFragment
import com.braralix.blindee.gui.fragments.main.SearchResultsFragment
import com.braralix.blindee.waitUntil
import com.braralix.network.net.rest.ServerAddress
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

/** A user of the backend replacement made for one test: its bearer token and unique name. */
class BackendUser(val token: String, val name: String)

/** Talks to the backend replacement as the other users' devices would. */
object Api {
    private val client = OkHttpClient()

    private fun call(method: String, path: String, token: String?, vararg fields: Pair<String, Any>): JsonObject {
        // Read only for the side effect of its first access, before the address is resolved.
        TestBackend.server
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second.toString()) } }.build()
        val request = Request.Builder().url(ServerAddress.url("https://backend.example/api/$path"))
            .method(method, if (method == "GET") null else form)
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
        client.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** gender 0 man, 1 woman; lookingToMeet 0 men, 1 women, 3 everyone. */
    fun signUp(name: String, birthday: String, gender: Int, lookingToMeet: Int): BackendUser {
        val unique = "$name${System.nanoTime() % 100000}"
        val token = call("POST", "signup", null, "email" to "u${System.nanoTime()}@example.com",
            "password" to "pass1234", "username" to unique, "birthday" to birthday, "gender" to gender,
            "lookingToMeet" to lookingToMeet)["token"].asString
        return BackendUser(token, unique)
    }

    /** The search this user set up on another device: 50 km around (lat, lon), ages 18-65. */
    fun search(user: BackendUser, lat: Double, lon: Double, text: String) {
        call("POST", "match", user.token, "presentYourselfText" to text, "coordLat" to lat, "coordLon" to lon,
            "maxDistanceSearch" to 50, "lookingForType" to 4, "minAge" to 18, "maxAge" to 65, "deviceToken" to "")
    }

    /** Names (and ids) of the users this user's search finds now. */
    fun found(user: BackendUser): Map<String, Int> =
        call("GET", "matching/find-users", user.token)["foundUsers"].asJsonArray
            .associate { it.asJsonObject["username"].asString to it.asJsonObject["user_id"].asInt }

    fun like(user: BackendUser, other: BackendUser) {
        // The other user's id comes from this user's current found list. getValue throws if the
        // other is not there, so the other must already be searching nearby.
        call("POST", "matching/accept-user", user.token, "accepted_id" to found(user).getValue(other.name))
    }
}

/**
 * The device's geocoder, which Robolectric leaves without places: it names the nearest of a few
 * towns within their radius, as "locality, country".
 */
@Implements(Geocoder::class)
class PlaceGeocoder {
    /**
     * Robolectric calls this in place of Geocoder's method. It returns at most one address
     * whatever maxResults is, and an empty list outside every radius.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        PLACES.filter { distanceKm(latitude, longitude, it.lat, it.lon) <= it.radiusKm }
            .minByOrNull { distanceKm(latitude, longitude, it.lat, it.lon) }
            ?.let { place -> listOf(Address(Locale.GERMANY).apply { locality = place.name; countryName = "Germany" }) }
            ?: emptyList()

    private class Place(val name: String, val lat: Double, val lon: Double, val radiusKm: Double)

    companion object {
        private val PLACES = listOf(Place("Berlin", 52.52, 13.405, 20.0), Place("Potsdam", 52.3906, 13.0645, 10.0),
            Place("Oranienburg", 52.754, 13.236, 8.0), Place("Hamburg", 53.55, 9.99, 15.0))

        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            // Longitude is scaled by the cosine of the mean latitude, on a 6371 km sphere. Berlin
            // to Potsdam: 0.2075° east-west and 0.1294° north-south give about 27.2 km.
            val x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2))
            return 6371.0 * Math.hypot(x, Math.toRadians(lat2 - lat1))
        }
    }
}

/**
 * A screen on the Robolectric display. Frames come only when time passes (the choreographer is
 * paused, so endless animations such as a spinning progress bar cannot hold the looper), and each
 * frame draws the window: Robolectric lays views out but never draws them, and MotionLayout and the
 * age range bar move only when drawn.
 */
class Screen<A : Activity>(private val controller: ActivityController<A>) {
    val activity: A get() = controller.get()
    private var canvas: Canvas? = null

    fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val window = activity.window.decorView
        // Before the first layout the window is 0 wide, and a 0-wide bitmap cannot be made.
        if (window.width == 0) return
        // The canvas is made once, at the first non-zero size; a later size change is not
        // followed.
        if (canvas == null) canvas = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        window.draw(canvas!!)
    }

    fun waitFor(what: String, condition: () -> Boolean) = waitUntil(what) { frame(); condition() }

    /** A finger on the window from (fromX, y) to (toX, y) of the view, over ten frames. */
    fun drag(view: View, fromX: Float, toX: Float, y: Float = view.height / 2f) {
        // Events go to the decor view, so the view's offsets are turned into window coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val downTime = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0))
        touch(MotionEvent.ACTION_DOWN, fromX)
        for (step in 1..10) {
            // Each move follows a 16 ms frame, so the drag lasts about 160 ms and drawn animations
            // keep up.
            frame()
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10)
        }
        touch(MotionEvent.ACTION_UP, toX)
        // Lets the release and what it starts settle.
        repeat(3) { frame() }
    }

    fun close() {
        controller.pause().stop().destroy()
    }

    /** The activity made again from its saved state, as after the process was ended. */
    fun restored(): Screen<A> {
        val state = Bundle()
        // State is saved before teardown, as the system saves it.
        controller.saveInstanceState(state).pause().stop().destroy()
        // The same intent and the saved bundle make the new activity. Three frames lay it out and
        // draw it.
        return Screen(Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state)).also { screen -> repeat(3) { screen.frame() } }
    }
}

fun <A : Activity> open(type: Class<A>, intent: Intent? = null): Screen<A> {
    // Paused before the activity is built, so no frame arrives unasked.
    ShadowChoreographer.setPaused(true)
    TestBackend.server
    return Screen(Robolectric.buildActivity(type, intent).setup()).also { screen -> repeat(3) { screen.frame() } }
}

// The search page (page 1 of MainActivity) and the results over it.

val Screen<MainActivity>.searchPage: MainFragment
    get() = activity.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment

fun Screen<MainActivity>.view(id: Int): View = searchPage.requireView().findViewById(id)

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Screen<MainActivity>.tapSearchButton() =
    view(R.id.animatedCircleButtonView).findViewById<View>(R.id.imageViewAction).performClick()

/** The search button's text: "Tap to search", "Searching…", "No matches" with "Tap to try again". */
fun Screen<MainActivity>.searchButtonTexts(): List<String> {
    val button = view(R.id.animatedCircleButtonView)
    return listOf(R.id.textViewError, R.id.textViewAction).map { button.findViewById<TextView>(it) }
        .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
}

val Screen<MainActivity>.results: SearchResultsFragment?
    get() = searchPage.childFragmentManager.fragments.firstOrNull { it is SearchResultsFragment && it.isAdded } as SearchResultsFragment?

val Screen<MainActivity>.cardStack: RecyclerView
    get() = results!!.requireView().findViewById(R.id.cardStackView)

/** Names on the cards, top card first. */
fun Screen<MainActivity>.cardNames(): List<String> {
    val adapter = cardStack.adapter as SearchResultRvAdapter
    // Each card's model must be set; a null one throws.
    return (0 until adapter.itemCount).map { adapter.getItem(it).model.get()!!.name }
}

val Screen<MainActivity>.topCard: View
    get() {
        // A card that left is still on top of the others while the stack animates its removal.
        waitFor("top card laid out") { !cardStack.isAnimating && cardStack.findViewHolderForAdapterPosition(0) != null }
        return cardStack.findViewHolderForAdapterPosition(0)!!.itemView
    }

/** The first results screen of the app shows a swipe tutorial over the cards; a tap closes it. */
fun Screen<MainActivity>.closeTutorial() {
    val tutorial = results!!.requireView().findViewById<View>(R.id.layoutTutorial)
    if (tutorial.visibility == View.VISIBLE) {
        // Waits for the fade-in to finish before tapping.
        waitFor("tutorial shown") { tutorial.alpha == 1f }
        tutorial.performClick()
        waitFor("tutorial closed") { tutorial.visibility == View.GONE }
    }
}

/**
 * The io scheduler under the test's hand: requests wait until drain() runs them, so a test can
 * hold a request in flight while time passes.
 */
class ManualIo {
    private val tasks = ConcurrentLinkedQueue<Runnable>()
    /**
     * Work handed to this scheduler is only queued; nothing runs until drain.
     */
    val scheduler: Scheduler = Schedulers.from { tasks.add(it) }

    /** Runs every waiting request and what the main looper does with the answers, until both rest. */
    fun drain() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        // Two empty rounds in a row are required, because a frame can post work that queues
        // another request.
        while (quiet < 2) {
            // Delivers answers already posted to the main thread before taking the next request.
            looper.idle()
            val task = tasks.poll()
            if (task != null) {
                task.run()
                quiet = 0
            } else {
                // A frame too: a layout pass asked for holds plain posts (not Rx's) until it runs.
                looper.idleFor(Duration.ofMillis(16))
                quiet++
            }
        }
    }
}
