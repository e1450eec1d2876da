/*
 * Wraps a chat partner for a conversation list. It carries avatar image data and a new-message
 * flag that starts false.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableBoolean
import com.braralix.blindee.models.ImageData
import com.braralix.network.models.FoundUser
import com.braralix.network.net.rest.ServerAddress

data class MessageViewModel(val userModel: FoundUser){

    val imageData = ImageData(null, null, null, ServerAddress.url("https://api.example") + userModel.avatar)
    val isNewMessage = ObservableBoolean(false)

    /**
     * Checks lastMessage explicitly on top of userModel equality. This way two entries for the
     * same user differ once their last messages differ. isNewMessage and imageData are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MessageViewModel){
            this.userModel == other.userModel && this.userModel.lastMessage == other.userModel.lastMessage
        }else{
            super.equals(other)
        }
    }



}
