/*
 * Observable validity and error flags for sign-in that bound views react to, all starting false.
 */
package com.braralix.blindee.databinding.models

import androidx.databinding.ObservableBoolean

class SignInModel() {

    val isValidEmail = ObservableBoolean(false)
    val isValidPassword = ObservableBoolean(false)
    val isError = ObservableBoolean(false)
}
