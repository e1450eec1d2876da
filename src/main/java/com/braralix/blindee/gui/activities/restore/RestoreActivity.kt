package com.braralix.blindee.gui.activities.restore

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.braralix.base.gui.activities.BaseBackPressedActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityRestoreBinding
import com.braralix.blindee.gui.fragments.restore.steps.RestoreEmailFragment

/**
 * Hosts the password-restore steps in frameContainer: the email step first, not on the back
 * stack, so Back (or its close icon) from it closes the screen; the code and password steps
 * replace it and are back-stacked by the steps themselves.
 */
class RestoreActivity : BaseBackPressedActivity() {

    private lateinit var mBinding: ActivityRestoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_restore)

        // This runs only on first creation. After recreation the fragment manager restores the
        // step that was showing, and adding here again would stack a second email step.
        if (savedInstanceState == null) {
            val fragment = RestoreEmailFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.frameContainer, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }
}
