package com.braralix.blindee.gui.activities.messenger

import timber.log.Timber

/**
 * Logs failures of the own message image download in message handling.
 */
internal object OwnImageDownloadErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) =
            Timber.e(error)
}
