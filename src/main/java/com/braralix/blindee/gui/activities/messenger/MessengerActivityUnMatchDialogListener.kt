/*
 * Reacts to the unmatch confirmation dialog: cancel only closes the dialog, while confirm
 * unmatches the current chat partner, removes the friend and channel, and finishes the activity.
 */
package com.braralix.blindee.gui.activities.messenger

import androidx.fragment.app.DialogFragment
import com.braralix.blindee.gui.dialogs.RequestDialogFragment
import com.braralix.network.net.response.BaseApiResponse
import timber.log.Timber

class MessengerActivityUnMatchDialogListener(private val activity: MessengerActivity)
    : RequestDialogFragment.OnFragmentDialogClickListener {
    override fun onCancelClick(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }

    /**
     * The user id is read with !!, so a missing view model, user model or id throws here before
     * any request is made.
     */
    override fun onConfirmClick(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
        activity.mSocialNetworkingManager.apply {
            addToDisposable(
                unMatchUser(
                    activity.mViewModel.messageViewModel.get()?.userModel?.userId!!

                )
                    .flatMap { response ->
                        if (response.isSuccess) {
                            // Friend and channel removal are requested only after the unmatch
                            // response reports success, and the subscriber receives the channel
                            // removal result.
                            activity.mSocialNetworkingManager.removeFriend(
                                activity.mViewModel.messageViewModel.get()
                                    ?.userModel?.userId!!
                            )
                            return@flatMap activity.mSocialNetworkingManager.removeChannel(
                                activity.mViewModel.messageViewModel.get()?.userModel?.channelId!!)
                        } else {
                            return@flatMap null
                        }
                    }
                    .subscribe(
                        { response: BaseApiResponse? ->
                            if (response != null) {
                                response.isSuccess
                                // The activity closes once a non-null response arrives, and errors
                                // are only logged.
                                activity.finish()
                            }
                        },
                        { error: Throwable? -> Timber.e(error) }
                    ))
        }
    }

}
