/*
 * Hosts the sign-up steps in a single container. The first step is the email step for a blank
 * model by default. When the activity is launched with ACTION_FACEBOOK_SIGN_UP and extras, a model
 * is built from the serialized Facebook user info and SignUpFragmentsHelper picks the first step
 * instead. That first fragment goes onto the back stack, which lets Back on it close the activity.
 */
package com.braralix.blindee.gui.activities.sign

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.braralix.base.gui.activities.BaseActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.fragments.registration.steps.EmailSignUpFragment
import com.braralix.blindee.helpers.SignUpFragmentsHelper
import com.braralix.network.models.FacebookUserInfo

class SignUpActivity : BaseActivity() {

    companion object {
        const val ACTION_FACEBOOK_SIGN_UP = "action_facebook_sign_up"
        const val EXTRA_FACEBOOK_USER_INFO = "extra_facebook_user_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        // This default is replaced only when both the Facebook action and the extras are present.
        var firstStepFragment: Fragment? = EmailSignUpFragment.getInstance(SignUpModel())
        if (intent != null && intent.action != null && intent.action == ACTION_FACEBOOK_SIGN_UP) {
            val extras = intent?.extras
            if (extras != null) {
                // The extra must be present and must be a FacebookUserInfo, because the cast to a
                // non-null type fails otherwise.
                val facebookUserInfo = extras.getSerializable(EXTRA_FACEBOOK_USER_INFO) as FacebookUserInfo
                val model = SignUpModel(
                        facebookUserId = facebookUserInfo.id,
                        facebookPicture = facebookUserInfo.profilePicture.imageInfo.url,
                        userName = facebookUserInfo.firstName,
                        email = facebookUserInfo.email
                )
                // If the helper returns null, the let block below is skipped and no step is added.
                firstStepFragment = SignUpFragmentsHelper.getNextSignUpStep(model)
            }
        }
        firstStepFragment?.let {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.frameContainer, it, it.javaClass.simpleName)
                    .addToBackStack(it.javaClass.simpleName)
                    .commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // A single entry means only the first step is left, so the activity finishes rather than
        // popping back to an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        }
        super.onBackPressed()
    }
}
