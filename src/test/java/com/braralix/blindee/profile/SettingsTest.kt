/*
 * Runs the settings screen end to end under Robolectric against the test backend, checking that
 * each control changes either the server's record or the local Settings. One test runs on a single
 * settings activity and goes through push notifications, the selected-location switch with its map
 * round trip, an e-mail change and logout, in that order.
 */
package com.braralix.blindee.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.login.LoginActivity
import com.braralix.blindee.gui.activities.maps.GoogleMapsActivity
import com.braralix.blindee.gui.activities.settings.ChangeSettingsActivity
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /** J17: push notifications, the selected-location switch, a new e-mail and log out (looking to meet and password have their own tests). */
    @Test
    fun settingsReachServerAndLogOut() {
        val me = Api.signUp("Sol")
        Api.signIn(me)
        val settings = openSettings(me)

        val push = settings.findViewById<SwitchCompat>(R.id.switchPushNotifications)
        assertTrue(push.isChecked)
        // The click goes to the label, not the switch, and the next assert shows that it still
        // toggles the switch.
        settings.findViewById<View>(R.id.textViewPushNotifications).performClick()
        assertFalse(push.isChecked)
        // The server update arrives asynchronously, so this polls until the stored flag reads 0.
        waitUntil("push notifications off") { Api.settings(me)["user_push_notifs"].asInt == 0 }

        // Using only a selected location opens the map; leaving the map without one turns it off again.
        val location = settings.findViewById<SwitchCompat>(R.id.switchCurrentLocation)
        settings.findViewById<View>(R.id.textViewCurrentLocation).performClick()
        assertTrue(Settings.isUseOnlySelectedLocation())
        val map = nextStartedForResult(settings, "map")
        assertEquals(GoogleMapsActivity::class.java.name, map.component!!.className)
        // A cancelled result stands for leaving the map without choosing a place.
        shadowOf(settings).receiveResult(map, Activity.RESULT_CANCELED, null)
        idle()
        assertFalse(location.isChecked)
        assertFalse(Settings.isUseOnlySelectedLocation())

        settings.findViewById<View>(R.id.textViewEmail).performClick()
        val screen = launch(ChangeSettingsActivity::class.java, nextStarted(settings, "change e-mail"))
        val email = "new${System.nanoTime()}@example.com"
        screen.findViewById<EditText>(R.id.editTextEmailAddress).setText("not-an-email")
        assertFalse(updateEnabled(screen))
        screen.findViewById<EditText>(R.id.editTextEmailAddress).setText(email)
        assertTrue(updateEnabled(screen))
        screen.findViewById<View>(R.id.buttonUpdate).performClick()
        waitUntil("e-mail changed") { screen.isFinishing }
        // Signing in with the new address and the unchanged password shows the server stored the
        // change.
        assertTrue(Api.call("POST", "auth", null, "email" to email, "password" to me.password)["success"].asBoolean)

        settings.findViewById<View>(R.id.buttonLogOut).performClick()
        idle()
        // Logging out first asks for confirmation in a dialog fragment, and only its confirm view
        // goes on.
        settings.fragment<SimpleDialogFragment>().requireView().findViewById<View>(R.id.textViewConfirm).performClick()
        val login = nextStarted(settings, "login screen")
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Both flags together make the login screen replace the whole task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertEquals("", Settings.getToken())
    }
}
