/*
 * Checks the numbers the app sends for gender and looking-to-meet. Each gender is picked on a
 * change screen opened from the profile editor and saved with Update. The stored value is then
 * read back, and the result is handed to the editor, whose row must show the picked text.
 * Looking-to-meet is set through the settings screen's number picker and polled on the server. A
 * fresh settings screen built from the server settings confirms the last choice.
 */
package com.braralix.blindee.profile

import android.view.View
import android.widget.CheckedTextView
import android.widget.NumberPicker
import android.widget.TextView
import com.braralix.blindee.R
import com.braralix.blindee.gui.views.ItemProfileInfoView
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderSentToServerTest {

    /** The gender and looking-to-meet choices go to the server as the Gender / LookingToMeet ordinals and come back under the same names. */
    @Test
    fun genderAndLookingToMeetAreSentInEnumOrder() {
        // Both start at 0, so the rows first read "Male" and "Men".
        val me = Api.signUp("Ode", gender = 0, lookingToMeet = 0)
        Api.signIn(me)
        val edit = openEditProfile(me)
        val genderRow = edit.findViewById<ItemProfileInfoView>(R.id.itemProfileInfoGender)
        assertEquals("Male", genderRow.getInformation())
        // The order 2, 1, 0 makes every step differ from the value before it and ends back on the
        // starting value.
        listOf(R.id.checkedTextViewTransgender to 2, R.id.checkedTextViewFemale to 1, R.id.checkedTextViewMale to 0)
            .forEach { (choice, ordinal) ->
                val (change, request) = openChange(edit, R.id.itemProfileInfoGender)
                val text = change.findViewById<CheckedTextView>(choice).apply { performClick() }.text.toString()
                change.findViewById<View>(R.id.buttonUpdate).performClick()
                // The server is read only after the change screen has finished.
                waitUntil("gender $text") { change.isFinishing }
                assertEquals(ordinal, Api.profile(me)["gender"].asInt)
                // Gives the editor the change screen's result code and intent under the original
                // request, as the system would.
                returnResult(change, edit, request)
                assertEquals(text, genderRow.getInformation())
            }

        val settings = openSettings(me)
        val label = settings.findViewById<TextView>(R.id.textViewLookingType)
        assertEquals("Men", label.text.toString())
        // Each value differs from the start (0) and from the one before it.
        listOf(3 to "Everyone", 2 to "Transgender people", 1 to "Women").forEach { (ordinal, text) ->
            label.performClick()
            // Sets the picker value directly instead of scrolling it.
            settings.findViewById<NumberPicker>(R.id.numberPickerLookingType).value = ordinal
            settings.findViewById<View>(R.id.buttonConfirm).performClick()
            assertEquals(text, label.text.toString())
            // The label changes at once, while the server value arrives later and is polled for.
            waitUntil("looking to meet $text") { Api.settings(me)["looking_to_meet"].asInt == ordinal }
        }
        // A new screen from server settings proves "Women" was stored, not only shown.
        assertEquals("Women", openSettings(me).findViewById<TextView>(R.id.textViewLookingType).text.toString())
    }
}
