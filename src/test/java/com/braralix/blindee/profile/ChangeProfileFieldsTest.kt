/*
 * Checks the screens that change a single profile field. Each text field and the birthday are
 * edited from the profile editor and checked on the server and in the editor row. Other tests
 * cover when Update is enabled, that a recreated screen keeps one editor fragment with its
 * starting value, the info row view on its own, and the shared progress dialog. Screens are opened
 * either from an editor row, which returns the screen with its intent, or directly by action and
 * starting value. After Update, the test waits for the screen to finish and then passes its result
 * back.
 */
package com.braralix.blindee.profile

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.profile.ChangeProfileInfoActivity
import com.braralix.blindee.gui.activities.settings.ChangeSettingsActivity
import com.braralix.blindee.gui.dialogs.ProgressDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.view.View
import android.widget.EditText
import com.braralix.blindee.R
import com.braralix.blindee.gui.views.ItemProfileInfoView
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangeProfileFieldsTest {

    /** J16: each text field and the birthday go to their profile/update call; the new profile comes back to the editor. */
    @Test
    fun changedFieldsReachServerAndEditor() {
        val me = Api.signUp("Cy")
        Api.signIn(me)
        val edit = openEditProfile(me)
        // Each triple holds the editor row, the new value and the key under which the server
        // profile must hold that value.
        listOf(
            Triple(R.id.itemProfileInfoName, "Cyrus", "username"),
            Triple(R.id.itemProfileInfoBio, "Sails on weekends", "bio"),
            Triple(R.id.itemProfileInfoArtists, "Nils Frahm", "favourite_artists"),
            Triple(R.id.itemProfileInfoMovies, "Alien", "favourite_movies"),
            Triple(R.id.itemProfileInfoFood, "Dumplings", "favourite_food"),
        ).forEach { (row, value, key) ->
            val (change, request) = openChange(edit, row)
            change.findViewById<EditText>(R.id.editTextValue).setText(value)
            assertTrue(updateEnabled(change))
            change.findViewById<View>(R.id.buttonUpdate).performClick()
            // The screen finishing is the sign that the update call returned.
            waitUntil("$key updated") { change.isFinishing }
            assertEquals(value, Api.profile(me)[key].asString)
            // The result must be handed back to the editor before its row shows the new value.
            returnResult(change, edit, request)
            assertEquals(value, edit.findViewById<ItemProfileInfoView>(row).getInformation())
        }

        val (change, request) = openChange(edit, R.id.itemProfileInfoBirthday)
        // The month counts from zero: argument 6 comes back as month 07 in the day.month.year
        // string asserted below.
        pickDate(change, 1991, 6, 9)
        change.findViewById<View>(R.id.buttonUpdate).performClick()
        // The progress dialog belongs to the screen, not to the application.
        val progress = ShadowDialog.getLatestDialog()
        // Walks the chain of baseContext values from the dialog's context; one of them must be the
        // change screen itself.
        assertTrue(generateSequence(progress.context) { (it as? ContextWrapper)?.baseContext }.any { it === change })
        waitUntil("birthday updated") { change.isFinishing }
        assertEquals("09.07.1991", Api.profile(me)["birthday"].asString)
        returnResult(change, edit, request)
        assertEquals("09.07.1991", edit.findViewById<ItemProfileInfoView>(R.id.itemProfileInfoBirthday).getInformation())
        // The dialog must be hidden once the screen has finished.
        assertFalse(progress.isShowing)
    }

    /** Update is enabled only while the value differs from the one the screen opened with; a name needs 3 letters. */
    @Test
    fun updateIsEnabledOnlyWhileTheValueDiffers() {
        // This form of openChange takes an intent action and a starting value instead of an editor
        // row.
        val name = openChange("action_change_name", "Anna")
        val field = name.findViewById<EditText>(R.id.editTextValue)
        assertEquals("Anna", field.text.toString())
        assertFalse(updateEnabled(name))
        field.setText("Annabel")
        assertTrue(updateEnabled(name))
        field.setText("Anna")
        assertFalse(updateEnabled(name))
        // A two-letter name still differs from the start, so Update is enabled; only the click
        // rejects it, shows the error and keeps the screen open.
        field.setText("Al")
        assertTrue(updateEnabled(name))
        name.findViewById<View>(R.id.buttonUpdate).performClick()
        assertEquals(View.VISIBLE, name.findViewById<View>(R.id.textViewError).visibility)
        assertFalse(name.isFinishing)

        val gender = openChange("action_change_gender", "Female")
        assertFalse(updateEnabled(gender))
        gender.findViewById<View>(R.id.checkedTextViewMale).performClick()
        assertTrue(updateEnabled(gender))
        // Selecting the starting gender again disables Update.
        gender.findViewById<View>(R.id.checkedTextViewFemale).performClick()
        assertFalse(updateEnabled(gender))

        val birthday = openChange("action_change_birthday", "01.02.1990")
        assertFalse(updateEnabled(birthday))
        // Against the starting value, month argument 2 differs and enables Update, while 1 matches
        // it again, because the month counts from zero.
        pickDate(birthday, 1990, 2, 1)
        assertTrue(updateEnabled(birthday))
        pickDate(birthday, 1990, 1, 1)
        assertFalse(updateEnabled(birthday))
    }

    /** A change screen made again by the system (rotation) shows one editor, with the value it opened with. */
    @Test
    fun recreatedChangeScreenKeepsOneEditorWithItsValue() {
        TestBackend.server
        val app = RuntimeEnvironment.getApplication()
        listOf("action_change_name", "action_change_bio", "action_change_artists", "action_change_movies",
            "action_change_food", "action_change_birthday", "action_change_gender").forEach { action ->
            val value = when (action) { "action_change_birthday" -> "01.02.1990"; "action_change_gender" -> "1"; else -> "Kept $action" }
            val screen = Robolectric.buildActivity(ChangeProfileInfoActivity::class.java,
                Intent(app, ChangeProfileInfoActivity::class.java).setAction(action).putExtra("profile_info_key", value)).setup()
            // recreate destroys and rebuilds the activity as a rotation would; the count then
            // proves the container holds one fragment, not one per creation.
            screen.recreate()
            idle()
            assertEquals(action, 1, screen.get().supportFragmentManager.fragments.count { it.id == R.id.frameContainer })
            // Where the screen has no editTextValue view, the lookup is null and the value check
            // is skipped.
            screen.get().findViewById<EditText>(R.id.editTextValue)?.let { assertEquals(action, value, it.text.toString()) }
        }
        // The password settings screen is checked the same way, for a single fragment in its
        // container.
        val settings = Robolectric.buildActivity(ChangeSettingsActivity::class.java,
            Intent(app, ChangeSettingsActivity::class.java).setAction("action_change_password")).setup()
        settings.recreate()
        idle()
        assertEquals(1, settings.get().supportFragmentManager.fragments.count { it.id == R.id.frameContainer })
    }

    /** An info row declared with information and no gender shows its information. */
    @Test
    fun infoRowWithoutGenderShowsItsInformation() {
        // Builds the view from an attribute set that holds only ipivInfo.
        val attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.ipivInfo, "Jazz").build()
        assertEquals("Jazz", ItemProfileInfoView(RuntimeEnvironment.getApplication(), attributes).getInformation())
    }

    /** Progress shown twice over one screen is gone after one hide. */
    @Test
    fun progressShownTwiceIsHiddenByOneHide() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // getInstance returns a nullable dialog; !! fails the test if it is null.
        val progress = ProgressDialog.getInstance()!!
        progress.showProgress(screen, "Loading", false)
        val first = ShadowDialog.getLatestDialog()
        progress.showProgress(screen, "Saving", false)
        // After two shows and one hide, both the first dialog and the latest one must be hidden.
        progress.hideProgress()
        assertFalse(first.isShowing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
