/*
 * Wraps a found user for a list item. It builds image data whose fourth argument is the server URL
 * joined with the user's avatar path.
 */
package com.braralix.blindee.databinding.viewmodels

import com.braralix.blindee.models.ImageData
import com.braralix.network.models.FoundUser
import com.braralix.network.net.rest.ServerAddress

class FriendViewModel(val userModel: FoundUser){
    val imageData = ImageData(null, null, null, ServerAddress.url("https://api.example") + userModel.avatar)

    /**
     * Two instances are equal exactly when their user models are equal. imageData takes no part.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FriendViewModel){
            this.userModel == other.userModel
        }else{
            super.equals(other)
        }
    }
}
