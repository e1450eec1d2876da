/*
 * Serializable wrapper for image details from JSON "data", read-only to outside code.
 */
package com.braralix.network.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProfilePicture : Serializable {

    @SerializedName("data")
    var imageInfo: ImageInfo = ImageInfo()
        private set
}
