/*
 * Holds the chat screen's state. The init block wires isBlurImages and isFriend to the current
 * messageViewModel's user model, so toggling either flag writes straight through to that
 * FoundUser.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class MessengerActivityViewModel{
    val messageViewModel = ObservableField<MessageViewModel>()
    val isFriend = ObservableBoolean(false)
    val isBlurImages = ObservableBoolean(true)
    val isFirstStartChat = ObservableBoolean(false)
    val currentMessage = ObservableField<String>()

    init {
        // Blur on means blurDisabled false, and the reverse. If messageViewModel is unset, the
        // change is dropped and not replayed when one is set later.
        isBlurImages.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                messageViewModel.get()?.userModel?.blurDisabled = !(sender as ObservableBoolean).get()
            }

        })

        // Runs only when isFriend actually changes value, so setting the same value again does not
        // touch the user model.
        isFriend.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                messageViewModel.get()?.userModel?.friend = (sender as ObservableBoolean).get()
            }

        })
    }
}
