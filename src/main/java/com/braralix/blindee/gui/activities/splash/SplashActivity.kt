/*
 * Shows the splash layout, then after a delay routes the user either to MainActivity or to
 * LoginActivity, depending on Settings.isAccessSessions(). The routing runs on a Handler: init()
 * posts it once binding is set up, and onDestroy() drops it. When the target is MainActivity, any
 * extras from the intent that launched the splash are passed along.
 */
package com.braralix.blindee.gui.activities.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivitySplashBinding
import com.braralix.blindee.gui.activities.login.LoginActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.settings.Settings

class SplashActivity : AppCompatActivity() {

    lateinit var mBinding: ActivitySplashBinding
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash).run {
            mBinding = this
            init()
        }
    }

    private fun init() {
        // Waits 1500 ms before routing; a splash closed earlier routes nowhere.
        handler.postDelayed({ startNextActivity() }, 1500)
    }

    override fun onDestroy() {
        // A null token removes every pending post on this handler, including the delayed routing.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun startNextActivity() {
        // Both branches start the next screen as the root of a fresh task, so Back cannot return
        // to the splash.
        if (Settings.isAccessSessions()) {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Here `intent` is the activity's launching intent, not the new one, so its extras
                // (possibly null) are forwarded under this key.
                putExtra(MainActivity.EXTRA_NOTIFICATION_BUNDLE, intent.extras)
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
        // Finishes the splash even though the cleared task already drops it.
        finish()
    }

}
