/*
 * Logs an add-as-friend failure through Timber as an error.
 */
package com.braralix.blindee.gui.activities.messenger

import timber.log.Timber

internal object AddAsFriendErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) =
            Timber.e(error)
}
