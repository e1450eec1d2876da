package com.braralix.blindee.gui.activities.messenger

import timber.log.Timber

/**
 * Logs failures of the first bitmap load in message handling.
 */
internal object HandleMessageFirstErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) =
            Timber.e(error)
}
