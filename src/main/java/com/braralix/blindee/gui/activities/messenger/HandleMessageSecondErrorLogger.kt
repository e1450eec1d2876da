package com.braralix.blindee.gui.activities.messenger

import timber.log.Timber

/**
 * Logs failures of the second bitmap load in message handling.
 */
internal object HandleMessageSecondErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) =
            Timber.e(error)
}
