/*
 * Holds the email, code and password entered in a restore flow, plus observable validity and error
 * flags that bound views react to. All flags start false.
 */
package com.braralix.blindee.databinding.models

import androidx.databinding.ObservableBoolean

data class RestoreModel(
    var email: String? = null,
    var code: String? = null,
    var password: String? = null
) {
    val isValidEmail = ObservableBoolean(false)
    val isValidCode = ObservableBoolean(false)
    val isValidPassword = ObservableBoolean(false)
    val isError = ObservableBoolean(false)
}
