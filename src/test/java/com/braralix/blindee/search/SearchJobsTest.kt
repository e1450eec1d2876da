package com.braralix.blindee.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.braralix.base.R as BaseR
import com.braralix.base.gui.views.AnimatedCircleButtonView
import org.robolectric.Robolectric
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.maps.GoogleMapsActivity
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.adapters.recyclerview.SearchResultRvAdapter
import com.braralix.blindee.models.UserLocationInfo
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import com.braralix.network.models.FoundUser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp", shadows = [PlaceGeocoder::class])
class SearchJobsTest {

    /**
     * Every screen a test opens; tearDown closes each.
     */
    private val screens = mutableListOf<Screen<*>>()

    private fun <A : Activity> show(type: Class<A>, intent: Intent? = null) = open(type, intent).also { screens += it }

    @After
    fun tearDown() {
        screens.forEach { it.close() }
        // Clears the scheduler and error hooks a test installed, so none carries into the next
        // test.
        RxJavaPlugins.reset()
    }

    /** Signed in as the user, with a saved search location: a search through the sheet's button. */
    private fun searchFrom(user: BackendUser, lat: Double, lon: Double, distance: Int = 50): Screen<MainActivity> {
        // The token and location are saved before the activity starts, so both are in place when
        // the page first reads them.
        Settings.saveToken(user.token)
        Settings.saveUserLocation(UserLocationInfo(lat, lon, ""))
        val screen = show(MainActivity::class.java)
        (screen.view(R.id.editTextAboutMe) as EditText).setText("Hello there")
        (screen.view(R.id.seekBarDistance) as SeekBar).progress = distance
        screen.view(R.id.buttonSearch).performClick()
        screen.waitFor("results") { screen.results != null && screen.cardNames().isNotEmpty() }
        // The tutorial lies over the cards, so it is closed only once results are there.
        screen.closeTutorial()
        return screen
    }

    @Test
    fun j7SearchFromBerlinThroughTheSheetAndTheDeviceLocationFindsWhoFits() {
        val max = Api.signUp("Max", "1993-05-05", 0, 1)
        Settings.saveToken(max.token)
        val app = RuntimeEnvironment.getApplication()
        // With the permissions already granted, the app can read the location without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                // The fix is stamped with the current time.
                latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis()
            })
        }
        val screen = show(MainActivity::class.java)
        assertEquals(listOf("Tap to search"), screen.searchButtonTexts())

        // No location was saved: the app takes the device's through the location services and names it.
        screen.waitFor("device location") { Settings.getUserLocation() != null }
        // PlaceGeocoder names this point, since it lies at Berlin's centre, within Berlin's 20 km.
        assertEquals("Berlin, Germany", Settings.getUserLocation()!!.locationName)

        // The sheet: phrase, type, ages (the upper end dragged to the middle of the bar), distance.
        screen.view(R.id.imageViewArrow).performClick()
        val sheet = BottomSheetBehavior.from(screen.view(R.id.searchSettingsBottomSheet))
        screen.waitFor("sheet open") { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        (screen.view(R.id.editTextAboutMe) as EditText).setText("Coffee in Mitte?")
        screen.view(R.id.typeSearchFriendly).performClick()
        val ages = screen.view(R.id.rangeSeekBarAge)
        // The upper thumb starts at the bar's right end, one pixel inside its padding.
        screen.drag(ages, ages.width - ages.paddingEnd - 1f, ages.width / 2f)
        (screen.view(R.id.seekBarDistance) as SeekBar).progress = 50
        // The range bar moves only when drawn, so a frame is needed before the label is read.
        screen.frame()
        assertEquals("Age: 18 – 41", (screen.view(R.id.textViewAge) as TextView).text.toString())
        screen.view(R.id.imageViewArrow).performClick()
        screen.waitFor("sheet closed") { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }

        // The search button: searching, then the results over the page.
        screen.tapSearchButton()
        screen.waitFor("searching") { screen.searchButtonTexts() == listOf("Searching…") }
        screen.waitFor("results") { screen.results != null && screen.cardNames().isNotEmpty() }

        // Women open to men, 18 to 41, within 50 km: Anna (Berlin) and Clara (Potsdam); not Dora (Munich) nor Erika (66).
        val names = screen.cardNames()
        assertTrue(names.toString(), names.containsAll(listOf("Anna", "Clara")))
        assertFalse(names.toString(), "Dora" in names || "Erika" in names)
        assertEquals("Friendly chat", screen.results!!.requireView().text(R.id.textViewTitle))
    }

    @Test
    fun j8CardsShowTheFoundUsersLikeAndPassReachTheServerAndAMutualLikeOpensTheChat() {
        val (lat, lon) = 52.47 to 13.30
        val ben = Api.signUp("Ben", "1992-08-30", 0, 1)
        val amy = Api.signUp("Amy", "1994-03-03", 1, 0)
        Api.search(ben, lat, lon, "Up for a walk")
        Api.search(amy, lat, lon, "Tea by the lake?")
        Api.like(amy, ben)
        val screen = searchFrom(ben, lat, lon)
        assertEquals(listOf(amy.name, "Anna", "Clara"), screen.cardNames())
        var card = screen.topCard
        screen.waitFor("card filled") { card.text(R.id.textViewName).isNotEmpty() }
        assertEquals("${amy.name}, 32", card.text(R.id.textViewName))
        assertEquals("Berlin, Germany", card.text(R.id.textViewLocation))
        assertEquals("Tea by the lake?", card.text(R.id.textViewPresent))

        // Like by the card's button: Amy had liked Ben, so the host opens the chat with her as a first chat.
        card.findViewById<View>(R.id.cardViewMessage).performClick()
        // Peeks rather than takes, so polling does not consume the intent that is checked next.
        screen.waitFor("chat opened") { shadowOf(screen.activity).peekNextStartedActivity() != null }
        val chat = shadowOf(screen.activity).nextStartedActivity
        assertEquals(MessengerActivity::class.java.name, chat.component!!.className)
        assertTrue(chat.getBooleanExtra(MessengerActivity.EXTRA_IS_FIRST_MESSAGE, false))
        assertEquals(amy.name, (chat.getSerializableExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL) as FoundUser).userName)
        screen.waitFor("Amy's card gone") { screen.cardNames() == listOf("Anna", "Clara") }

        // Anna's photos, stepped through; then a swipe to the left passes her.
        card = screen.topCard
        val photos = card.findViewById<ViewPager>(R.id.viewPagerImages)
        val dots = card.findViewById<LinearLayout>(R.id.linearLayoutPageIndicators)
        assertEquals(2, photos.adapter!!.count)
        photos.getChildAt(0).findViewById<View>(R.id.nextImage).performClick()
        screen.frame()
        assertEquals(1, photos.currentItem)
        assertTrue((dots.getChildAt(1) as CheckedTextView).isChecked)
        // Moving from 55% to 5% of the width swipes the card left, which passes.
        screen.drag(card, card.width * 0.55f, card.width * 0.05f)
        screen.waitFor("Anna's card gone") { screen.cardNames() == listOf("Clara") }
        // A passed user drops out of Ben's found list on the server.
        screen.waitFor("pass reported") { "Anna" !in Api.found(ben) }

        // Closing the results returns to the search page; Clara, never swiped, is still to be found.
        screen.results!!.requireView().findViewById<View>(R.id.imageViewClose).performClick()
        screen.waitFor("search page") { screen.results == null && screen.searchButtonTexts() == listOf("Tap to search") }
        assertEquals(View.VISIBLE, screen.view(R.id.searchSettingsBottomSheet).visibility)
        assertEquals(View.VISIBLE, screen.view(R.id.animatedCircleButtonView).visibility)
        val left = Api.found(ben).keys
        assertTrue(left.toString(), "Clara" in left && amy.name !in left)
    }

    @Test
    fun j9APlaceTappedOnTheMapIsNamedSavedAsTheSearchLocationAndReturned() {
        Settings.saveUserLocation(UserLocationInfo(52.52, 13.405, "Berlin, Germany"))
        val screen = show(GoogleMapsActivity::class.java)
        val map = screen.activity.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()

        // The map opens on the saved place at zoom 10; Oranienburg lies 0.234° north and 0.169° west of it.
        val degreesPerPixel = 360.0 / (256 * map.resources.displayMetrics.density * 1024)
        val x = (map.width / 2 - 0.169 / degreesPerPixel).toFloat()
        // Start and end x are equal, so this is a press and release at one point: a tap on the
        // map.
        screen.drag(map, x, x, (map.height / 2 - 0.234 / degreesPerPixel).toFloat())
        screen.activity.findViewById<View>(R.id.textViewConfirm).performClick()

        val saved = Settings.getUserLocation()!!
        assertEquals("Oranienburg, Germany", saved.locationName)
        // The expected coordinates are Oranienburg's entry in PlaceGeocoder, within 0.01°.
        assertEquals(52.754, saved.latitude!!, 0.01)
        assertEquals(13.236, saved.longitude!!, 0.01)
        assertEquals(Activity.RESULT_OK, shadowOf(screen.activity).resultCode)
        assertTrue(screen.activity.isFinishing)
    }

    @Test
    fun aSearchStopsPollingForGoodAfterTenSecondsOrWhenTheUserStopsIt() {
        val io = ManualIo()
        // From here on, io work runs only when io.drain() is called.
        RxJavaPlugins.setIoSchedulerHandler { io.scheduler }
        val looper = shadowOf(Looper.getMainLooper())
        val hal = Api.signUp("Hal", "1990-02-02", 0, 1)
        Settings.saveToken(hal.token)
        Settings.saveUserLocation(UserLocationInfo(53.55, 9.99, "Hamburg, Germany"))
        val screen = show(MainActivity::class.java)
        // Runs the requests the page makes on start.
        io.drain()
        (screen.view(R.id.editTextAboutMe) as EditText).setText("Harbour walk?")
        screen.view(R.id.buttonSearch).performClick()
        io.drain()
        screen.frame()
        assertEquals(listOf("Searching…"), screen.searchButtonTexts())

        // Polls every second find no one in Hamburg; the ninth is still on its way when ten seconds end the search.
        repeat(8) { looper.idleFor(Duration.ofSeconds(1)); io.drain() }
        // No drain here, so the ninth poll stays queued while the remaining two seconds pass.
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(listOf("No matches", "Tap to try again"), screen.searchButtonTexts())
        // Ida, a woman open to everyone, searches in Hamburg only after the end. Any later poll
        // would find her.
        val ida = Api.signUp("Ida", "1995-05-05", 1, 3)
        Api.search(ida, 53.55, 9.99, "Fish rolls?")
        // Had a poll been scheduled, these drains would run it and results would appear.
        repeat(3) { looper.idleFor(Duration.ofSeconds(1)); io.drain() }
        assertNull("a poll went on after the ten seconds", screen.results)

        // A search the user stops at once polls no more either.
        screen.tapSearchButton()
        io.drain()
        screen.frame()
        assertEquals(listOf("Searching…"), screen.searchButtonTexts())
        // A second tap stops the search before any poll.
        screen.tapSearchButton()
        io.drain()
        repeat(3) { looper.idleFor(Duration.ofSeconds(1)); io.drain() }
        assertNull("a poll went on after the stop", screen.results)

        // Whereas a search left running finds Ida at its first poll.
        screen.tapSearchButton()
        io.drain()
        // The first poll falls due after one second.
        looper.idleFor(Duration.ofSeconds(1))
        io.drain()
        screen.frame()
        assertEquals(listOf(ida.name), screen.cardNames())
    }

    @Test
    fun everyCardIsReportedOnceLaterCardsIncludedAndOnlyAMutualLikeIsAMatch() {
        val (lat, lon) = 51.34 to 12.37 // Leipzig: only this test's users search there
        val moe = Api.signUp("Moe", "1991-01-01", 0, 1)
        val una = Api.signUp("Una", "1995-05-05", 1, 0).also { Api.search(it, lat, lon, "Hi") }
        val screen = searchFrom(moe, lat, lon, distance = 5)
        assertEquals(listOf(una.name), screen.cardNames())

        // Vic starts searching; a swipe to the right likes Una, who never liked Moe: reported, and no chat.
        val vic = Api.signUp("Vic", "1996-06-06", 1, 0).also { Api.search(it, lat, lon, "Hey") }
        var card = screen.topCard
        // Moving from 45% to 95% of the width swipes the card right, which likes.
        screen.drag(card, card.width * 0.45f, card.width * 0.95f)

        // The empty stack loads more cards: Vic's, in the place Una's had; it is reported in turn.
        screen.waitFor("Vic's card") { screen.cardNames() == listOf(vic.name) }
        // Una has left Moe's found list, so the like was reported; Vic is still there.
        assertEquals(setOf(vic.name), Api.found(moe).keys)
        // No activity was started, because the like was not mutual.
        assertNull(shadowOf(screen.activity).nextStartedActivity)
        card = screen.topCard
        screen.drag(card, card.width * 0.55f, card.width * 0.05f)

        // No one is left: the results close onto the search page.
        screen.waitFor("search page") { screen.results == null && screen.searchButtonTexts() == listOf("Tap to search") }
        // Passing Vic removes her too, leaving nothing.
        assertEquals(emptySet<String>(), Api.found(moe).keys)
    }

    /** A pass whose answer comes back within the swipe itself, ahead of the card's removal, still loads the next card. */
    @Test
    fun passAnsweredAtOnceStillLoadsTheNextCard() {
        val (lat, lon) = 47.07 to 15.44 // Graz: only this test's users search there
        val ada = Api.signUp("Ada", "1990-02-02", 0, 1)
        Api.signUp("Bea", "1994-04-04", 1, 0).also { Api.search(it, lat, lon, "Hi") }
        val screen = searchFrom(ada, lat, lon, distance = 5)
        val cy = Api.signUp("Cy", "1995-03-03", 1, 0).also { Api.search(it, lat, lon, "Hey") }
        // Trampoline runs io work at once on the calling thread, so the pass is answered during
        // the swipe.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val card = screen.topCard
        screen.drag(card, card.width * 0.55f, card.width * 0.05f)
        screen.waitFor("Cy's card") { screen.cardNames() == listOf(cy.name) }
    }

    /** Results made again by the system from saved state show the same cards, and close to the search page. */
    @Test
    fun restoredResultsKeepTheirCardsAndCloseToTheSearchPage() {
        val ben = Api.signUp("Bert", "1992-08-30", 0, 1)
        val before = searchFrom(ben, 52.47, 13.30)
        val names = before.cardNames()
        // restored() destroys this screen, so tearDown must not close it again.
        screens -= before
        val screen = before.restored().also { screens += it }
        screen.waitFor("the same cards") { screen.results != null && screen.cardNames() == names }
        screen.results!!.requireView().findViewById<View>(R.id.imageViewClose).performClick()
        screen.waitFor("search page") { screen.results == null && screen.searchButtonTexts() == listOf("Tap to search") }
        assertEquals(View.VISIBLE, screen.view(R.id.animatedCircleButtonView).visibility)
    }

    /** A pass answered after the user has left the results and the app's screen ends quietly. */
    @Test
    fun passAnsweredAfterTheScreenHasGone() {
        // An error no consumer takes would end the app on a device.
        val uncaught = mutableListOf<Throwable>()
        // Errors that reach no consumer are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler { uncaught += it }
        val bo = Api.signUp("Bo", "1992-08-30", 0, 1)
        val screen = searchFrom(bo, 52.47, 13.30)
        val card = (screen.cardStack.adapter as SearchResultRvAdapter).getItem(0).model.get()!!
        // The pass is sent directly, and the screen is closed before the answer arrives.
        screen.results!!.onCardOffScreenPass(card)
        screens -= screen
        screen.close()
        waitUntil("pass reported") { card.name !in Api.found(bo) }
        // Gives the main thread time to deliver the answer to the gone screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** The searching rings stop while the button is off the window. */
    @Test
    fun searchingRingsStopOffTheWindow() {
        // Frames come only when asked for, so the rings' own animations cannot hold the looper.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = AnimatedCircleButtonView(activity)
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        root.addView(button)
        // One frame attaches the button to the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertTrue(button.isAttachedToWindow)
        button.setState(AnimatedCircleButtonView.STATE_SEARCHING)
        val rings = listOf(BaseR.id.imageViewBlink1, BaseR.id.imageViewBlink2, BaseR.id.imageViewBlink3).map { button.findViewById<View>(it) }
        // The button is off the window before the rings are cleared. The check is that nothing
        // starts them again.
        root.removeView(button)
        rings.forEach { it.clearAnimation() }
        // Two seconds is enough for any restart the button scheduled to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(rings.all { it.animation == null })
    }
}
