/*
 * Robolectric tests of social login: Facebook through a signing-in account set on LoginManager,
 * and the Instagram dialog shown over the login screen. The Facebook test signs an unknown account
 * up through the steps left after the prefilled e-mail and photo. It checks the profile through
 * the stored token, then logs in again to get a new token for the same user. The Instagram test
 * checks only the authorize page load and the cancel.
 */
package com.braralix.blindee.sign

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.login.LoginActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.sign.SignUpActivity
import com.braralix.blindee.gui.dialogs.InstagramLoginDialog
import com.braralix.blindee.gui.fragments.registration.steps.AboutMeSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.PasswordSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.SearchSignUpFragment
import com.braralix.blindee.models.enums.Gender
import com.braralix.blindee.settings.Settings
import com.facebook.FacebookAccount
import com.facebook.login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialLoginTest {

    /**
     * Clears the account after each test so that a later test does not start with one signing in.
     */
    @After
    fun noFacebookAccount() = LoginManager.setSigningInAccount(null)

    /** J5: an unknown Facebook account signs up through the prefilled steps; the next login goes straight in. */
    @Test
    fun facebookSignsUpOnceThenLogsStraightIn() {
        TestBackend.server
        val email = uniqueEmail()
        // The id built from nanoTime and the address from uniqueEmail make the account unknown to
        // the backend, so the login takes the sign-up branch.
        LoginManager.setSigningInAccount(FacebookAccount("fb" + System.nanoTime(), email, "Nora", "Lind",
            "https://graph.example/nora.jpg"))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.connectWithFacebook).performClick()
        val toSignUp = opened(SignUpActivity::class.java)
        // The action marks the start of a Facebook sign-up, and the sign-up screen is then built
        // from this same intent.
        assertEquals(SignUpActivity.ACTION_FACEBOOK_SIGN_UP, toSignUp.action)
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, toSignUp).setup().get()
        // The e-mail comes from Facebook, the photo is its picture: password, about me and search remain.
        signUp.step<PasswordSignUpFragment>().apply { type(R.id.editTextPassword, "nora12345"); tap(R.id.buttonContinue) }
        signUp.step<AboutMeSignUpFragment>().apply {
            assertEquals("Nora", requireView().findViewById<EditText>(R.id.editTextName).text.toString())
            // Passing null leaves the name prefilled from the account, while fill still picks the
            // birthday and gender.
            fill(null, Gender.FEMALE.ordinal)
            tap(R.id.buttonContinue)
        }
        signUp.step<SearchSignUpFragment>().apply { tap(R.id.typeSearchEveryone); tap(R.id.buttonDone) }
        opened(MainActivity::class.java)
        val firstToken = Settings.getToken()
        assertEquals("Nora", profileOf(firstToken).username)
        assertTrue(profileOf(firstToken).isFacebookConnected)

        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.findViewById<View>(R.id.connectWithFacebook).performClick()
        opened(MainActivity::class.java)
        // A second login yields a different token, yet that token resolves to the same profile.
        assertNotEquals(firstToken, Settings.getToken())
        assertEquals("Nora", profileOf(Settings.getToken()).username)
    }

    /** J6: the Instagram dialog opens over the login screen on the authorize address and closes on cancel. */
    @Test
    fun instagramDialogShowsTheAuthorizePageAndCancels() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.connectWithInstagram).performClick()
        idle()
        val tag = InstagramLoginDialog::class.java.simpleName
        // Looked up by the dialog's class simple name as its tag; the cast fails the test when no
        // such fragment was added.
        val dialog = login.supportFragmentManager.findFragmentByTag(tag) as InstagramLoginDialog
        assertTrue(dialog.dialog!!.isShowing)
        val web = dialog.requireView().findViewById<WebView>(R.id.instagramLogin)
        // The WebView shadow records the last URL loaded, which must start with the Instagram
        // authorize address; the URL itself serves as the failure message.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://api.instagram.com/oauth/authorize"))

        dialog.requireView().findViewById<View>(R.id.textViewCancel).performClick()
        idle()
        // After cancel and an idle looper, the dialog fragment is gone from the manager.
        assertNull(login.supportFragmentManager.findFragmentByTag(tag))
    }
}
