/*
 * Registers a lambda as a property-change callback on a data-binding Observable and returns that
 * callback, so the caller can remove it later.
 */
package com.braralix.base.extensions

import androidx.databinding.Observable

object DataBindingObservableExtensions {
    fun <T : Observable> T.addOnPropertyChanged(callback: (T) -> Unit) =
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, fieldId: Int) {
                callback(observable as T)
            }
        }.also { addOnPropertyChangedCallback(it) }
}
