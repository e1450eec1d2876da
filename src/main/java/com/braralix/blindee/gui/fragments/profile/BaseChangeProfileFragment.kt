package com.braralix.blindee.gui.fragments.profile

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.network.net.response.ProfileInfoResponse

abstract class BaseChangeProfileFragment : BaseFragment() {

    abstract fun updateInfo()

    /**
     * The text an editor opens with is kept in its arguments, so a fragment that the system
     * recreates through the no-argument constructor opens with the same text.
     */
    protected fun keepInformation(information: String) {
        arguments = bundleOf(ARG_INFORMATION to information)
    }

    protected fun keptInformation(): String = arguments?.getString(ARG_INFORMATION).orEmpty()

    /**
     * Failed responses return without setting a result, so the activity stays open and the caller
     * gets no result from it.
     */
    protected fun handleUpdateInfo(response: ProfileInfoResponse) {

        if (!response.isSuccess) {
            return
        }

        val resultIntent = Intent()
        resultIntent.putExtra("profile_info_key", response.profile)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        activity?.finish()
    }

    private companion object {
        const val ARG_INFORMATION = "information"
    }
}
