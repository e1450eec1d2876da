/*
 * Exposes a Profile to data binding, empty until a caller sets it.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableField
import com.braralix.network.models.profile.Profile

class EditProfileActivityViewModel{
    val profileModel = ObservableField<Profile>()
}
