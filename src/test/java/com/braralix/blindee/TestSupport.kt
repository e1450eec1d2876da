package com.braralix.blindee

import android.os.Looper
import backend.BackendServer
import com.braralix.network.net.rest.ServerAddress
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * The backend replacement, one per Robolectric sandbox (the app's REST client is cached per sandbox too),
 * reached through the app's server setting.
 */
object TestBackend {
    /**
     * The lazy start means the first access starts the server and sets the property. Tests touch
     * it before any app code builds its REST client. Port 0 picks a free port.
     */
    val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:${it.port()}")
        }
    }
}

/**
 * Runs the main looper until the condition holds: network answers arrive on other threads and are posted to it.
 */
fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idle() runs only tasks already posted. The 20 ms sleep gives network threads time to
        // post theirs.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // fail throws, which ends the loop.
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
