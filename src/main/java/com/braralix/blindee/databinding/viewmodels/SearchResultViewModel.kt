/*
 * An AndroidX ViewModel with no state of its own. Its companion supplies a typed property-change
 * helper for any Observable.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.Observable
import androidx.lifecycle.ViewModel

class SearchResultViewModel: ViewModel(){

    companion object{
        /**
         * Registers the callback on the receiver and returns the wrapper, so the caller can later
         * pass it to removeOnPropertyChangedCallback.
         */
        inline fun <T: Observable> T.addOnPropertyChanged(crossinline callback: (T) -> Unit): Observable.OnPropertyChangedCallback{
            val propertyCallback = object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                    // The cast relies on this callback being added only to the receiver, whose
                    // type is T.
                    callback(observable as T)
                }
            }
            addOnPropertyChangedCallback(propertyCallback)
            return propertyCallback
        }
    }
}
