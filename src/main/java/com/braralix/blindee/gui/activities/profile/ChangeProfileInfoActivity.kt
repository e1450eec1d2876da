/*
 * Shows one profile-editing screen, picking the fragment from the intent's action and passing it
 * the EXTRA_PROFILE_INFO string. onCreate first inflates the layout through data binding, then
 * builds the matching fragment, adds it to frameContainer, and makes the back image call
 * onBackPressed. Callers must set both the action and the extra, using the companion constants as
 * keys.
 */
package com.braralix.blindee.gui.activities.profile

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.braralix.base.gui.activities.BaseBackPressedActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityChangeProfileInfoBinding
import com.braralix.blindee.gui.fragments.profile.change.ChangeProfileInfoArtistsFragment
import com.braralix.blindee.gui.fragments.profile.change.ChangeProfileInfoBioFragment
import com.braralix.blindee.gui.fragments.profile.change.ChangeProfileInfoDateFragment
import com.braralix.blindee.gui.fragments.profile.change.ChangeProfileInfoFoodFragment
import com.braralix.blindee.gui.fragments.profile.change.ChangeProfileInfoGenderFragment
import com.braralix.blindee.gui.fragments.profile.change.ChangeProfileInfoMoviesFragment
import com.braralix.blindee.gui.fragments.profile.change.ChangeProfileInfoNameFragment
import timber.log.Timber

class ChangeProfileInfoActivity : BaseBackPressedActivity() {

    /**
     * Assigned at the start of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityChangeProfileInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the transaction below, since it supplies the
        // frameContainer the fragment is added to.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_profile_info)
        Timber.i("onCreate")
        // Nothing is shown unless the intent carries the EXTRA_PROFILE_INFO string; without it the
        // container stays empty and only the back button works. A recreated activity keeps the
        // fragment the system restores.
        if (savedInstanceState == null) intent?.extras?.getString(EXTRA_PROFILE_INFO)?.let {
            // Each action maps to one fragment, and each gets the same extra string; for example,
            // ACTION_CHANGE_BIO yields ChangeProfileInfoBioFragment. A null or unrecognised action
            // falls through to the name fragment rather than leaving the screen empty.
            val fragment = when (intent?.action) {
                ACTION_CHANGE_NAME -> ChangeProfileInfoNameFragment.newInstance(it)
                ACTION_CHANGE_BIRTHDAY -> ChangeProfileInfoDateFragment.newInstance(it)
                ACTION_CHANGE_BIO -> ChangeProfileInfoBioFragment.newInstance(it)
                ACTION_CHANGE_FOOD -> ChangeProfileInfoFoodFragment.newInstance(it)
                ACTION_CHANGE_GENDER -> ChangeProfileInfoGenderFragment.newInstance(it)
                ACTION_CHANGE_ARTISTS -> ChangeProfileInfoArtistsFragment.newInstance(it)
                ACTION_CHANGE_MOVIES -> ChangeProfileInfoMoviesFragment.newInstance(it)
                else -> ChangeProfileInfoNameFragment.newInstance(it)
            }
            // The fragment is added on the first onCreate only, tagged with its simple class name.
            supportFragmentManager.beginTransaction()
                .add(R.id.frameContainer, fragment, fragment.javaClass.simpleName)
                .commit()
        }
        // The back image takes the same path as the system back button, so whatever
        // BaseBackPressedActivity does on back applies here too.
        mBinding.imageViewBack.setOnClickListener {
            onBackPressed()
        }
    }

    //region Statics
    companion object {
        /**
         * Key of the string extra read in onCreate; the fragment is only added if this extra is
         * present.
         */
        const val EXTRA_PROFILE_INFO = "profile_info_key"

        //region Actions
        const val ACTION_CHANGE_BIRTHDAY = "action_change_birthday"
        const val ACTION_CHANGE_FOOD = "action_change_food"
        const val ACTION_CHANGE_BIO = "action_change_bio"
        const val ACTION_CHANGE_GENDER = "action_change_gender"
        /**
         * Besides its own action, this one's fragment is also what any unmatched action gets.
         */
        const val ACTION_CHANGE_NAME = "action_change_name"
        const val ACTION_CHANGE_ARTISTS = "action_change_artists"
        const val ACTION_CHANGE_MOVIES = "action_change_movies"
        //endregion
    }
    //endregion
}
