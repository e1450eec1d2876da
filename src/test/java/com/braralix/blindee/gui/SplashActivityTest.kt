/*
 * Checks where the splash screen leads: to login when there is no saved session, and to the main
 * screen when a token is saved. The helper builds the splash, advances the main looper by 1600 ms
 * of virtual time so that work posted with a delay has run, and returns the next started intent.
 * In the second test, main is then built from that intent.
 */
package com.braralix.blindee.gui

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.braralix.blindee.R
import com.braralix.blindee.TestBackend
import com.braralix.blindee.gui.activities.login.LoginActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.splash.SplashActivity
import com.braralix.blindee.settings.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun nextScreenAfterSplash(): android.content.Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Looper time is virtual, so this takes no real time; any navigation the splash posts
        // within this span has run by the time the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun withoutSessionGoesToLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreenAfterSplash().component!!.className)
    }

    @Test
    fun withSavedTokenOpensMainOnSearchPage() {
        TestBackend.server
        // A token string from no sign-up is still enough to open the main screen.
        Settings.saveToken("no-such-token")
        val next = nextScreenAfterSplash()
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The pager has three pages and starts on index 1, the middle one.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }
}
