/*
 * Robolectric tests of signing in. The first test runs a full sign-in from the login screen,
 * through a refused password, to the main screen. The others check the enabling rules of the
 * sign-in and sign-up buttons, keeping the returned token out of java.util.logging output, and
 * which screen owns the no-connection dialog. Screens are driven directly through their views;
 * opened() follows the intents each click starts, and profileOf() checks the outcome against the
 * backend with the stored token.
 */
package com.braralix.blindee.sign

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.login.LoginActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.sign.SignInActivity
import com.braralix.blindee.gui.activities.sign.SignUpActivity
import com.braralix.blindee.gui.fragments.registration.steps.EmailSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.PasswordSignUpFragment
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.content.ContextWrapper
import com.braralix.blindee.TestBackend
import com.braralix.blindee.managers.network.UserManager
import com.braralix.network.net.response.UserSignResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import org.robolectric.RuntimeEnvironment
import com.braralix.network.net.rest.ServerAddress
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /** J2, and the backend check: an account made by UserManager.signUp signs in with the same e-mail. */
    @Test
    fun signsInFromTheLoginScreenAfterAWrongPassword() {
        val email = uniqueEmail()
        newAccount(email, "tess12345")

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.buttonLogIn).performClick()
        // The sign-in screen is built from the very intent the login button started, not a fresh
        // one.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, opened(SignInActivity::class.java)).setup().get()
        val error = signIn.findViewById<View>(R.id.textViewError)
        signIn.findViewById<EditText>(R.id.editTextEmail).setText(email)
        signIn.findViewById<EditText>(R.id.editTextPassword).setText("wrong-password")
        idle()
        signIn.findViewById<View>(R.id.buttonSignIn).performClick()
        waitUntil("the refusal shown") { error.visibility == View.VISIBLE }
        // After the refusal, nothing is stored as the token.
        assertEquals("", Settings.getToken())

        signIn.findViewById<EditText>(R.id.editTextPassword).setText("tess12345")
        idle()
        // Editing the password hides the refusal once the looper has run, before the second
        // attempt.
        assertEquals(View.INVISIBLE, error.visibility)
        signIn.findViewById<View>(R.id.buttonSignIn).performClick()
        opened(MainActivity::class.java)
        assertEquals("Tess", profileOf(Settings.getToken()).username)
    }

    @Test
    fun buttonsWaitForAValidEmailAndPassword() {
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val button = signIn.findViewById<Button>(R.id.buttonSignIn)
        // Sets both fields and lets data binding run its posted rebinds, then reads the button
        // state.
        fun enabledFor(email: String, password: String): Boolean {
            signIn.findViewById<EditText>(R.id.editTextEmail).setText(email)
            signIn.findViewById<EditText>(R.id.editTextPassword).setText(password)
            idle()
            return button.isEnabled
        }
        assertFalse(enabledFor("", "secret123"))
        // An address without a dot in its domain is refused, and the next case shows that a
        // password of spaces only is refused too.
        assertFalse(enabledFor("mia@example", "secret123"))
        assertFalse(enabledFor("mia@example.com", "   "))
        assertTrue(enabledFor("mia@example.com", "secret123"))

        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val emailStep = signUp.step<EmailSignUpFragment>()
        emailStep.type(R.id.editTextEmail, "mia@example")
        assertFalse(emailStep.enabled(R.id.buttonContinue))
        emailStep.type(R.id.editTextEmail, uniqueEmail())
        emailStep.tap(R.id.buttonContinue)
        val passwordStep = signUp.step<PasswordSignUpFragment>()
        // Seven characters keep Continue off and eight turn it on, so eight is the shortest
        // password this step accepts.
        passwordStep.type(R.id.editTextPassword, "1234567")
        assertFalse(passwordStep.enabled(R.id.buttonContinue))
        passwordStep.type(R.id.editTextPassword, "12345678")
        assertTrue(passwordStep.enabled(R.id.buttonContinue))
    }

    /** A build that is not debuggable keeps the server's answers, and the token in them, out of the log. */
    @Test
    fun signInAnswersStayOutOfTheLog() {
        val logged = mutableListOf<String>()
        // Collects the message text of every record that reaches the root java.util.logging logger
        // while the handler is attached.
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message.orEmpty() }
            override fun flush() {}
            override fun close() {}
        }
        TestBackend.server
        var response: UserSignResponse? = null
        // Attached only around the request and removed in finally, so a failing wait cannot leave
        // it on the root logger for later tests.
        Logger.getLogger("").addHandler(handler)
        try {
            UserManager.from(RuntimeEnvironment.getApplication()).signIn("ben@example.com", "ben12345", "en")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response = it }, { throw AssertionError(it) })
            waitUntil("the sign-in answer") { response != null }
        } finally {
            Logger.getLogger("").removeHandler(handler)
        }
        assertTrue(response!!.token.isNotEmpty())
        // The token is checked to be non-empty first, because every string contains the empty
        // string and this check would otherwise always fail.
        assertFalse(logged.any { it.contains(response!!.token) })
    }

    /** Offline, the no-connection dialog of a closed screen is not shown again on the next one. */
    @Test
    fun noConnectionDialogFollowsTheScreenShowingIt() {
        TestBackend.server
        // Saved so that finally can put the server address back for the tests that follow.
        val online = System.getProperty(ServerAddress.PROPERTY)
        // Points the app at port 1 on the loopback address to produce the offline case this test
        // is about.
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:1")
        try {
            val closed = Robolectric.buildActivity(SignUpActivity::class.java).setup()
            waitUntil("the dialog on the first screen") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val first = ShadowDialog.getLatestDialog()
            // The dialog's context wraps the activity, so its base context identifies which screen
            // showed it.
            assertSame(closed.get(), (first.context as ContextWrapper).baseContext)
            // Drives the first screen through to destroyed; the dialog it showed must not be the
            // one seen on the next screen.
            closed.pause().stop().destroy()

            val next = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
            // Waits until a dialog other than the first becomes the latest, then checks that it
            // belongs to the new screen and is showing.
            waitUntil("the dialog on the next screen") { ShadowDialog.getLatestDialog() !== first }
            assertSame(next, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            System.setProperty(ServerAddress.PROPERTY, online)
        }
    }
}
