package com.braralix.blindee

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braralix.blindee.gui.activities.splash.SplashActivity
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.settings.Settings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): starts the backend replacement, launches the app as Android does (application,
 * then the launcher activity), lets the splash delay pass and follows each screen it opens, printing its visible
 * texts and saving a PNG of it under target/run/. With -Drun.user=e-mail:password it first signs that user in
 * through the app's UserManager, so the run opens on the main screen. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRun {

    @Test
    fun run() {
        // Evaluating the default starts the backend, which sets this property. So the line always
        // prints that backend's address, and the server is set before sign-in.
        println("Backend: " + System.getProperty("blindee.server", "http://127.0.0.1:${TestBackend.server.port()}"))
        // Signing in before launch lets the splash screen find the saved token.
        System.getProperty("run.user")?.let { signIn(it) }
        val out = File("target/run").apply { mkdirs() }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        var screen = 1
        while (true) {
            // This advances the looper clock by 2 s, past the splash delay, so each screen's
            // timers fire before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
            show(activity, File(out, "$screen-${activity.javaClass.simpleName}.png"))
            // The run ends on the first screen that starts nothing.
            val next = shadowOf(activity).nextStartedActivity ?: break
            // An intent without a component goes to another app and cannot be followed. The run
            // stops there.
            val component = next.component ?: break.also { println("   (asks Android for ${next.action})") }
            val type = Class.forName(component.className).asSubclass(Activity::class.java)
            // setup() runs create, start and resume with the intent, so extras reach the next
            // screen.
            activity = Robolectric.buildActivity(type, next).setup().get()
            screen++
        }
    }

    private fun signIn(user: String) {
        // limit = 2 lets the password contain ':'. Input without ':' throws on the destructuring.
        val (email, password) = user.split(":", limit = 2)
        // Null means the answer is pending. An empty string means sign-in failed.
        var token: String? = null
        UserManager.from(RuntimeEnvironment.getApplication()).signIn(email, password, "en")
            .subscribe({ token = if (it.isSuccess) it.token.orEmpty() else "" }, { token = "" })
        waitUntil("sign-in of $email") { token != null }
        check(token!!.isNotEmpty()) { "$email could not sign in" }
        Settings.saveToken(token!!)
        println("Signed in: $email")
    }

    private fun show(activity: Activity, png: File) {
        val root = activity.window.decorView
        println("== Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // Bitmap.createBitmap rejects a zero width or height, and an unlaid-out view has both at
        // 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (saved ${png.path})")
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view drops its whole subtree, so hidden children are never printed.
        !view.isShown -> emptyList()
        // Null and blank texts are dropped.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
