/*
 * Entry screen that sends the user to sign-up, sign-in, an Instagram login dialog or a Facebook
 * login, after warning when Google Play services is unavailable. The Facebook path has three
 * steps: any live Facebook session is logged out, FacebookRxHelper logs in again through the
 * inherited callbackManager, and UserManager is asked whether the returned profile is already
 * linked. A linked response saves its token and opens MainActivity as a new task; otherwise
 * SignUpActivity gets the profile. Both subscriptions are added to the disposable containers of
 * FacebookRxHelper and UserManager.
 */
package com.braralix.blindee.gui.activities.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.facebook.FacebookActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.sign.SignInActivity
import com.braralix.blindee.gui.activities.sign.SignUpActivity
import com.braralix.blindee.gui.dialogs.InstagramLoginDialog
import com.braralix.blindee.helpers.FacebookRxHelper
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.analytics.AnalyticsUtil
import com.braralix.blindee.utils.extensions.toast
import com.braralix.network.models.FacebookUserInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class LoginActivity : FacebookActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // The check only warns, and setup continues either way, so every button is still wired
        // when the services are missing.
        if (!isGooglePlayServicesAvailable(this)) {
            toast(getString(R.string.error_gp_services), Toast.LENGTH_LONG)
        }
        // The Facebook control uses its own lambda; the other three controls share onClick below.
        findViewById<TextView>(R.id.connectWithFacebook).setOnClickListener { onLoginWithFacebookRegister() }
        findViewById<Button>(R.id.buttonSignUp).setOnClickListener(this)
        findViewById<Button>(R.id.buttonLogIn).setOnClickListener(this)
        findViewById<TextView>(R.id.connectWithInstagram).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        when (v?.id) {
            R.id.buttonSignUp ->
                onSignUp()
            R.id.buttonLogIn ->
                onLogIn()
            R.id.connectWithInstagram -> {
                val instagramLoginDialog = InstagramLoginDialog.getInstance()
                // When getInstance returns null, the Instagram click is ignored.
                if (instagramLoginDialog != null) {
                    setFinishOnTouchOutside(true)
                    // The safe call skips this step when the fragment has no dialog yet.
                    instagramLoginDialog.getDialog()?.setCanceledOnTouchOutside(true)
                    instagramLoginDialog.show(supportFragmentManager, InstagramLoginDialog::class.java.simpleName)
                }
            }
        }
    }

    private fun onLoginWithFacebookRegister() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // Logging out of a valid session forces a fresh login instead of reusing a cached token; a
        // missing or expired token skips the logout.
        if (accessToken != null && !accessToken.isExpired) {
            LoginManager.getInstance().logOut()
        }
        // Work runs on the io scheduler and results arrive on the main thread, so later activity
        // starts happen there; errors are only logged and the user sees nothing.
        FacebookRxHelper.disposable.add(FacebookRxHelper.loginWithFacebook(this, callbackManager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ userInfo ->
                    Timber.i("Result: " + userInfo)
                    checkFacebookConnected(userInfo)
                }, {
                    Timber.e(it)
                }))
    }

    private fun checkFacebookConnected(facebookUserInfo: FacebookUserInfo) {
        UserManager.from(this).addToDisposable(UserManager.from(this).checkFacebookConnected(facebookUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess() || response.facebookConnected) {
                        // The token is stored before MainActivity is started.
                        Settings.saveToken(response.getToken())
                        loginWithFacebook()
                    } else {
                        signUp(facebookUserInfo)
                    }
                }, {
                    Timber.e(it)
                }))
    }

    private fun signUp(facebookUserInfo: FacebookUserInfo) {
        AnalyticsUtil.logEventSignUp(this, "facebook")
        val intent = Intent(this, SignUpActivity::class.java)
        // SignUpActivity is started with this action and the profile extra, both the constants
        // that screen reads.
        intent.action = SignUpActivity.ACTION_FACEBOOK_SIGN_UP
        intent.putExtra(SignUpActivity.EXTRA_FACEBOOK_USER_INFO, facebookUserInfo)
        startActivity(intent)
    }

    private fun loginWithFacebook() {
        AnalyticsUtil.logEventLogin(this, "facebook")
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from MainActivity does
        // not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Any status other than SUCCESS returns false; a user-resolvable one also shows the Play
     * services error dialog, and the caller then shows its toast as well.
     */
    private fun isGooglePlayServicesAvailable(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show()
            }
            return false
        }
        return true
    }

    private fun onSignUp() {
        // Plain sign-up, without the Facebook action or profile extra that signUp adds.
        startActivity(Intent(this, SignUpActivity::class.java))
    }

    private fun onLogIn() {
        startActivity(Intent(this, SignInActivity::class.java))
    }
}
