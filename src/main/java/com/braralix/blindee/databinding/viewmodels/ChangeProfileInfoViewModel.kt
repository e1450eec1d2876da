/*
 * Tracks whether a profile entry was edited, starting false, with the selected value seeded from
 * the constructor's information.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ChangeProfileInfoViewModel(var information: String){
    val isDataChanged = ObservableBoolean(false)
    val selectedType = ObservableField<String>(information)
}
