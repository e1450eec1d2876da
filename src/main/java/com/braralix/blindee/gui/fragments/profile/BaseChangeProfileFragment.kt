package com.braralix.blindee.gui.fragments.profile

import android.app.Activity
import android.content.Intent
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.network.net.response.ProfileInfoResponse
import java.io.Serializable

abstract class BaseChangeProfileFragment : BaseFragment() {

    abstract fun updateInfo()

    /**
     * Failed responses return without setting a result, so the activity stays open and the caller
     * gets no result from it.
     */
    protected fun handleUpdateInfo(response: ProfileInfoResponse) {

        if (!response.isSuccess) {
            return
        }

        val bundle = Intent()
        bundle.putExtra("profile_info_key", response.profile as Serializable?)
        activity?.setResult(Activity.RESULT_OK, bundle)
        activity?.finish()
    }

}
