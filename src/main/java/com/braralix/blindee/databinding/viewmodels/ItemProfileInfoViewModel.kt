/*
 * Holds one profile detail's text and hint, both starting empty.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableField

class ItemProfileInfoViewModel{
    val information = ObservableField<String>("")
    val hint = ObservableField<String>("")
}
