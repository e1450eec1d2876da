/*
 * While the activity is resumed, checks internet access every four seconds on the main thread and
 * shows or hides the shared no-connection dialog after each result. onResume posts the check at
 * once and onPause removes it, so checking runs only between those two calls.
 */
package com.braralix.base.gui.activities

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.braralix.base.gui.dialogs.NoConnectionDialog
import com.braralix.base.utils.InternetCheck

open class BaseActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private val checkInternetDelay = 4000L
    internal val noConnectionDialog = NoConnectionDialog.instance
    private val internetCheckRunnable : Runnable = object : Runnable {
        override fun run() {
            InternetCheck(object : InternetCheck.Consumer {
                override fun accept(internet: Boolean) {
                    // A result that arrives once the activity is finishing or destroyed is
                    // dropped, so no dialog is shown on a window that is going away.
                    if (isFinishing || isDestroyed) return
                    if (!internet) {
                        noConnectionDialog?.showDialog(
                            this@BaseActivity,
                            false
                        )
                    } else {
                        noConnectionDialog?.hideDialog()
                    }
                }
            })
            // The next check is scheduled whatever the result is; only onPause ends the loop.
            handler.postDelayed(this, checkInternetDelay)
        }
    }

    override fun onResume() {
        super.onResume()
        handler.post(internetCheckRunnable)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(internetCheckRunnable)
    }
}
