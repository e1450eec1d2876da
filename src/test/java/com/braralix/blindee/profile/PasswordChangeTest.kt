/*
 * Checks the change-password screen started from settings. It steps the three fields through cases
 * where Update must stay disabled, then one where it is enabled. A wrong old password is refused
 * by the server, and the screen shows the message and stays open. The right old password makes the
 * screen finish. `signsIn` checks the result directly against the auth endpoint.
 */
package com.braralix.blindee.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.settings.ChangeSettingsActivity
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordChangeTest {

    /**
     * Posts the credentials without a token and reads `success`, independently of the app's saved
     * token.
     */
    private fun signsIn(user: TestUser, password: String) =
        Api.call("POST", "auth", null, "email" to user.email, "password" to password)["success"].asBoolean

    /** J17 password: Update needs the old password, a new one of 8 or more and its confirmation; the server checks the old one. */
    @Test
    fun passwordChangeNeedsConfirmationAndTheOldPassword() {
        val me = Api.signUp("Pat")
        Api.signIn(me)
        val settings = openSettings(me)
        settings.findViewById<View>(R.id.textViewPassword).performClick()
        val request: Intent = nextStarted(settings, "change password")
        assertEquals("action_change_password", request.action)
        val screen = launch(ChangeSettingsActivity::class.java, request)
        val old = screen.findViewById<EditText>(R.id.editTextOldPassword)
        val new = screen.findViewById<EditText>(R.id.editTextNewPassword)
        val confirm = screen.findViewById<EditText>(R.id.editTextNewPasswordConfirm)

        // The old password is still empty, so Update stays disabled although the new pair matches.
        new.setText("sunrise12"); confirm.setText("sunrise12")
        assertFalse(updateEnabled(screen))
        // "sunrise" has 7 characters, one below the minimum of 8.
        old.setText("wrongpass"); new.setText("sunrise"); confirm.setText("sunrise")
        assertFalse(updateEnabled(screen))
        // The new password is valid now, but the confirmation still reads "sunrise".
        new.setText("sunrise12")
        assertFalse(updateEnabled(screen))
        // The confirmation differs by its last character.
        confirm.setText("sunrise13")
        assertFalse(updateEnabled(screen))
        confirm.setText("sunrise12")
        // Enabled with a wrong old password: the screen does not check the old value, only the
        // server does.
        assertTrue(updateEnabled(screen))

        screen.findViewById<View>(R.id.buttonUpdate).performClick()
        waitUntil("the server's refusal shown") { showsText(screen, "The current password is wrong") }
        assertFalse(screen.isFinishing)
        // The refused change leaves the original password working.
        assertTrue(signsIn(me, me.password))

        // Only the old password changes; the new one and its confirmation stay "sunrise12".
        old.setText(me.password)
        screen.findViewById<View>(R.id.buttonUpdate).performClick()
        waitUntil("password changed") { screen.isFinishing }
        assertTrue(signsIn(me, "sunrise12"))
        // The original password stops working once the change is made.
        assertFalse(signsIn(me, me.password))
    }
}
