package com.braralix.blindee.gui.activities.messenger

import timber.log.Timber

/**
 * Logs failures of the friend message image download in message handling.
 */
internal object FriendImageDownloadErrorLogger : (Throwable) -> Unit {

    /**
     * Only logs. The failed image is neither retried nor reported.
     */
    override fun invoke(error: Throwable) =
            Timber.e(error)
}
