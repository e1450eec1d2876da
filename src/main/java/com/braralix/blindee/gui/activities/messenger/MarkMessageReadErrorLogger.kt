/*
 * Logs a failure to save a channel's read state through Timber.
 */
package com.braralix.blindee.gui.activities.messenger

import timber.log.Timber

internal object MarkMessageReadErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) =
            Timber.e(error)
}
