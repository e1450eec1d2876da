/*
 * Handles a report submitted from the report sheet by reporting the current chat partner through
 * the social networking manager, then confirms with a toast.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.R
import com.braralix.blindee.gui.dialogs.ReportBottomSheet
import com.braralix.blindee.utils.extensions.toast
import com.braralix.network.net.response.BaseApiResponse
import timber.log.Timber

class MessengerActivityReportListener(private val activity: MessengerActivity)
    : ReportBottomSheet.OnReportListener {
    override fun onReport(message: String) {
        // If the view model, user model or user id is null, the chain stops here and no report is
        // sent.
        activity.mViewModel.messageViewModel.get()?.userModel?.userId
            ?.let {
                activity.mSocialNetworkingManager.reportUser(
                    it, message
                )
                    .subscribe({ response: BaseApiResponse ->
                        if (response.isSuccess) {
                            // A response without success shows nothing, and only thrown errors
                            // reach the log.
                            activity.toast(
                                activity.getString(R.string.text_reported_successfully)
                            )
                        }
                    }, { error: Throwable? -> Timber.e(error) })
            }
    }
}
