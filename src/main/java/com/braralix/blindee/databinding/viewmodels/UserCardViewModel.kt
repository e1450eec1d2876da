/*
 * Holds the card data for binding. It is nullable and starts empty.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableField
import com.braralix.blindee.databinding.models.UserCardInfoModel

class UserCardViewModel{
    val model = ObservableField<UserCardInfoModel?>()
}
