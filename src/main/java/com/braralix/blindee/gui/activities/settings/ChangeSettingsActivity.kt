/*
 * Shows the email or password settings screen, chosen by the intent's action, inside
 * frameContainer, with a back image that calls onBackPressed. Unlike the profile screen, there is
 * no fallback: an action matching neither constant adds no fragment and leaves the container
 * empty. No extras are read, so the fragments are created without arguments.
 */
package com.braralix.blindee.gui.activities.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.braralix.base.gui.activities.BaseBackPressedActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityChangeSettingsBinding
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.blindee.gui.fragments.settings.ChangeSettingsEmailFragment
import com.braralix.blindee.gui.fragments.settings.ChangeSettingsPasswordFragment

class ChangeSettingsActivity : BaseBackPressedActivity() {

    private lateinit var mBinding: ActivityChangeSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_settings)

        // A recreated activity keeps the fragment the system restores.
        if (savedInstanceState == null) intent?.let { intent ->
            intent.action?.let {
                // Stays null when the action is neither constant, so the let below skips the
                // transaction.
                var baseFragment: BaseFragment? = null
                when (it) {
                    ACTION_CHANGE_EMAIL -> {
                        baseFragment = ChangeSettingsEmailFragment.newInstance()
                    }
                    ACTION_CHANGE_PASSWORD -> {
                        baseFragment = ChangeSettingsPasswordFragment.newInstance()
                    }
                }
                baseFragment?.let {
                    // Added on the first onCreate only, tagged with its simple class name.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.frameContainer, it, it.javaClass.simpleName)
                        .commit()
                }
            }
        }

        // Delegates to onBackPressed so the on-screen button behaves like the system back button.
        mBinding.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    //region Statics
    companion object {
        /**
         * These are matched against intent.action, not an extra, so callers must set them with
         * setAction or the Intent constructor.
         */
        const val ACTION_CHANGE_EMAIL = "action_change_email"
        const val ACTION_CHANGE_PASSWORD = "action_change_password"
    }
    //endregion
}
