/*
 * Three tests of the profile page and the `Profile` model. The first opens the profile page in
 * `MainActivity` with granted permissions and a shadow GPS fix. It checks the name, the saved and
 * shown location and an avatar replaced from a gallery pick, and that the page's buttons start the
 * edit and settings screens with server data. The second compares profiles parsed from JSON with
 * and without name and birthday. The third runs the name-and-age binding adapter under a fixed
 * default time zone and restores the old zone afterwards.
 */
package com.braralix.blindee.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.profile.EditProfileActivity
import com.braralix.blindee.gui.activities.settings.SettingsActivity
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.fragments.profile.ProfileFragment
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import com.braralix.network.models.profile.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.gson.Gson
import com.braralix.blindee.databinding.adapters.TextViewDataBindingAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {

    /** J14: the profile page shows the user and the device's location, changes the avatar, opens its screens. */
    @Test
    fun profilePageShowsUserLocationAndAvatar() {
        // Looking-to-meet is 3, so the settings extra checked below can be told apart from the
        // default 0.
        val me = Api.signUp("Pia", lookingToMeet = 3)
        Api.signIn(me)
        val app = RuntimeEnvironment.getApplication()
        // Granted in the shadow app beforehand, so the page's permission flow finds them already
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The last known GPS fix the page can read; its latitude is later compared with the saved
        // location to within 1e-6.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.8566; longitude = 2.3522; time = 1 })

        // `setup()` takes the activity through create, start and resume.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openPage(0)
        val page = main.fragment<ProfileFragment>().requireView()
        val nameAndAge = page.findViewById<TextView>(R.id.textViewNameAndAge)
        // The name comes from the server, so the test polls until the text starts with the name
        // and ", ".
        waitUntil("name and age") { nameAndAge.text.startsWith(me.name + ", ") }

        // The permission flow starts 500 ms after the page; the device's location is saved and named.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val label = page.findViewById<TextView>(R.id.textViewLocation)
        waitUntil("location label") { label.text.isNotEmpty() }
        // Compared with whatever name was saved in `Settings`, not with a fixed string.
        assertEquals(Settings.getUserLocation()!!.locationName, label.text.toString())
        assertEquals(48.8566, Settings.getUserLocation()!!.latitude, 1e-6)

        // Change the avatar with a picture from the gallery.
        val avatarBefore = Api.photoIds(me).first()
        page.findViewById<android.view.View>(R.id.roundImageView).performClick()
        idle()
        val sheet = main.fragment<LoadImageChooserBottomSheet>()
        sheet.requireView().findViewById<android.view.View>(R.id.textViewLoadFromGallery).performClick()
        val pick = nextStartedForResult(main, "gallery")
        val picture = Uri.parse("content://media/external/images/media/41")
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(Api.png()))
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        waitUntil("avatar replaced on the server") { Api.photoIds(me).first() != avatarBefore }
        // The first photo changed while the count stayed 1, so the avatar was replaced, not added.
        assertEquals(1, Api.photoIds(me).size)

        page.findViewById<android.view.View>(R.id.buttonEditProfile).performClick()
        val edit = nextStarted(main, "edit profile")
        assertEquals(EditProfileActivity::class.java.name, edit.component!!.className)
        assertEquals(me.name, (edit.getSerializableExtra("extra_profile") as Profile).username)

        page.findViewById<android.view.View>(R.id.buttonSettings).performClick()
        val settings = nextStarted(main, "settings")
        assertEquals(SettingsActivity::class.java.name, settings.component!!.className)
        // Fully qualified because the imported `Settings` is the app's local settings store, not
        // the network model.
        assertEquals(3, (settings.getSerializableExtra("extra_settings") as com.braralix.network.models.Settings).lookingToMeet)

        page.findViewById<android.view.View>(R.id.imageViewMain).performClick()
        // Tapping the main image switches the main pager to its page 1.
        assertEquals(1, main.findViewById<ViewPager>(R.id.viewPager).currentItem)
    }

    /** A profile answer without a name or birthday compares as another profile, instead of throwing. */
    @Test
    fun profilesWithoutNameOrBirthdayCompare() {
        // One profile has both fields set from JSON; the other has neither.
        val full = Gson().fromJson("{\"username\":\"Pia\",\"birthday\":\"01.02.1990\"}", Profile::class.java)
        val bare = Gson().fromJson("{}", Profile::class.java)
        assertFalse(full == bare)
        assertFalse(bare == full)
        // Inequality is checked in both directions, and two bare profiles must be equal.
        assertTrue(bare == Gson().fromJson("{}", Profile::class.java))
    }

    /** The age beside the name: counted from the birthday in any time zone, 18 for a birthday it cannot read. */
    @Test
    fun ageBesideTheNameIsCountedFromTheBirthday() {
        val zone = TimeZone.getDefault()
        // A fixed zone keeps the result independent of the machine; the `finally` restores the
        // default so later tests keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val text = TextView(RuntimeEnvironment.getApplication())
            // Exactly 25 years and 10 days ago, so a day's shift from the zone still gives 25.
            val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -25); add(Calendar.DAY_OF_MONTH, -10) }
            // Builds a profile with this birthday, binds it to the one `TextView` and returns the
            // text shown.
            fun ageShownFor(date: String) = Profile().apply { username = "Pia"; this.birthday = date }
                .also { TextViewDataBindingAdapter.setNameWithAge(text, it) }.let { text.text.toString() }
            // Formatted as dd.MM.yyyy, the same form as the `signUp` default "02.03.1994".
            assertTrue(ageShownFor(SimpleDateFormat("dd.MM.yyyy", Locale.US).format(birthday.time)).contains("25"))
            // "1990-02-01" does not match that form, so the shown age falls back to 18.
            assertTrue(ageShownFor("1990-02-01").contains("18"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
