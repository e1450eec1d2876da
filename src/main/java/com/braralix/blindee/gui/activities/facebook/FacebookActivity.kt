/*
 * Base activity for screens that use Facebook login: it logs every access-token change while the
 * activity exists and hands activity results to a shared CallbackManager that subclasses register
 * their callbacks with.
 */
package com.braralix.blindee.gui.activities.facebook

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.braralix.base.gui.activities.BaseBackPressedActivity
import timber.log.Timber

open class FacebookActivity : BaseBackPressedActivity() {

    private val accessTokenTracker by lazy {
        object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(
                oldAccessToken: AccessToken?,
                currentAccessToken: AccessToken?
            ) {
                Timber.i("currentAccessToken %s", currentAccessToken.toString())
            }
        }
    }

    protected val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking starts here and stops in onDestroy; the first access also creates the lazy
        // tracker.
        accessTokenTracker.startTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        accessTokenTracker.stopTracking()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super, so the SDK's login result reaches callbacks registered on
        // callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
