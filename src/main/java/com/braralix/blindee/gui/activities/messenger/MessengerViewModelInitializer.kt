/*
 * Creates a new messenger view model on every call.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.databinding.viewmodels.MessengerActivityViewModel

internal object MessengerViewModelInitializer : () -> MessengerActivityViewModel {

    override fun invoke() = MessengerActivityViewModel()
}
