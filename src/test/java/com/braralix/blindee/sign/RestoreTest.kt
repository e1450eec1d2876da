/*
 * Robolectric tests of the password-restore flow. An account is made with newAccount, then
 * RestoreActivity is driven step by step through its e-mail, code and password fragments using the
 * SignSupport helpers. The reset code is read straight from TestBackend.server rather than from
 * any message. The result is checked by asking the backend for the profile with the newly stored
 * token. The second test recreates the activity between steps to check that each fragment's model
 * still holds the e-mail, and that editing the password after its confirmation disables Continue
 * again.
 */
package com.braralix.blindee.sign

import android.view.View
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.restore.RestoreActivity
import com.braralix.blindee.gui.activities.sign.SignInActivity
import com.braralix.blindee.gui.fragments.restore.steps.RestoreCodeFragment
import com.braralix.blindee.gui.fragments.restore.steps.RestoreEmailFragment
import com.braralix.blindee.gui.fragments.restore.steps.RestorePasswordFragment
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestoreTest {

    /** J4: forgot password, e-mail, a wrong code then the right one, a new password, then signed in with it. */
    @Test
    fun restoresThePasswordAndSignsInWithTheNewOne() {
        val email = uniqueEmail()
        newAccount(email, "tess12345")
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        signIn.findViewById<View>(R.id.textViewForgotPassword).performClick()
        // The restore screen is built from the very intent that the tap on the forgot-password
        // link started, so it carries whatever the sign-in screen put into it.
        val restore = Robolectric.buildActivity(RestoreActivity::class.java, opened(RestoreActivity::class.java)).setup().get()

        restore.step<RestoreEmailFragment>().apply {
            type(R.id.editTextEmail, email)
            idle()
            tap(R.id.buttonContinue)
        }
        val codeStep = restore.step<RestoreCodeFragment>()
        // Read only once the code step is on top, by which point the e-mail has been submitted;
        // the !! fails the test when the backend holds no code for this address.
        val code = TestBackend.server.resetCode(email)!!
        val error = codeStep.requireView().findViewById<View>(R.id.textViewError)
        // Any six digits that differ from the real code: if the real code is 111111 the test types
        // 222222, otherwise it types 111111.
        codeStep.type(R.id.editTextCode, if (code == "111111") "222222" else "111111")
        idle()
        codeStep.tap(R.id.buttonContinue)
        waitUntil("the wrong code refused") { error.visibility == View.VISIBLE }
        assertEquals("The code is wrong or has expired", restore.snackbarText())
        codeStep.type(R.id.editTextCode, code)
        idle()
        // Editing the code field after a refusal hides the error once the looper has run, before
        // Continue is tapped again.
        assertEquals(View.INVISIBLE, error.visibility)
        codeStep.tap(R.id.buttonContinue)

        restore.step<RestorePasswordFragment>().apply {
            type(R.id.editTextPassword, "fresh12345")
            type(R.id.editTextPasswordConfirm, "fresh12345")
            idle()
            tap(R.id.buttonContinue)
        }
        opened(MainActivity::class.java)
        assertEquals("Tess", profileOf(Settings.getToken()).username)
    }

    /** The code and password steps made again by the system keep the e-mail; a password changed after its confirmation is checked again. */
    @Test
    fun recreatedStepsKeepTheEmailAndAChangedPasswordIsCheckedAgain() {
        val email = uniqueEmail()
        newAccount(email, "tess12345")
        val restore = Robolectric.buildActivity(RestoreActivity::class.java).setup()
        restore.get().step<RestoreEmailFragment>().apply { type(R.id.editTextEmail, email); idle(); tap(R.id.buttonContinue) }
        restore.get().step<RestoreCodeFragment>()
        // recreate() destroys and rebuilds the activity and its fragments as a configuration
        // change does, so the e-mail read next must survive through restored state.
        restore.recreate()
        val codeStep = restore.get().step<RestoreCodeFragment>()
        assertEquals(email, codeStep.model.email)
        codeStep.type(R.id.editTextCode, TestBackend.server.resetCode(email)!!)
        idle()
        codeStep.tap(R.id.buttonContinue)
        restore.get().step<RestorePasswordFragment>()
        restore.recreate()
        val passwordStep = restore.get().step<RestorePasswordFragment>()
        assertEquals(email, passwordStep.model.email)
        passwordStep.type(R.id.editTextPassword, "fresh12345")
        passwordStep.type(R.id.editTextPasswordConfirm, "fresh12345")
        assertTrue(passwordStep.enabled(R.id.buttonContinue))
        // Changed after the confirmation matched, the password no longer equals it, so Continue
        // must turn off.
        passwordStep.type(R.id.editTextPassword, "other12345")
        assertFalse(passwordStep.enabled(R.id.buttonContinue))
    }
}
