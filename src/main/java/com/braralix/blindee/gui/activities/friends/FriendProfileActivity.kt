package com.braralix.blindee.gui.activities.friends

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.braralix.base.gui.activities.BaseBackPressedActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityFriendProfileBinding
import com.braralix.blindee.gui.fragments.friends.FriendProfileFragment
import com.braralix.network.models.FoundUser

class FriendProfileActivity : BaseBackPressedActivity() {

    private lateinit var mBinding: ActivityFriendProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_friend_profile)

        // When extras are present, they must hold a FoundUser under EXTRA_FRIEND_PROFILE,
        // otherwise the cast throws; with no extras, no profile fragment is added. A recreated
        // activity keeps the fragment the system restores.
        if (savedInstanceState == null) intent?.extras?.also { extras ->
            val foundUser = extras.getSerializable(EXTRA_FRIEND_PROFILE) as FoundUser
            FriendProfileFragment.newInstance(foundUser).also { fragment ->
                supportFragmentManager.beginTransaction()
                    .add(R.id.frameContainer, fragment, fragment.javaClass.simpleName)
                    .commit()
            }
        }

        mBinding.imageViewBack.setOnClickListener { onBackPressed() }
    }

    companion object {
        /**
         * Key under which callers put the Serializable FoundUser shown on this screen.
         */
        const val EXTRA_FRIEND_PROFILE = "extra_friend_profile"
    }
}
