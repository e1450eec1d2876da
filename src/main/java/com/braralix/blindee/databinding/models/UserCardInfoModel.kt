/*
 * Card data for a found user: the FoundUser itself plus id, name, age, location and avatar image;
 * toString prints every field except foundUser.
 */
package com.braralix.blindee.databinding.models

import com.braralix.blindee.models.ImageData
import com.braralix.network.models.FoundUser

data class UserCardInfoModel(
    val foundUser: FoundUser,
    val id: Int,
    val name: String,
    val age: Int,
    val location: String,
    val avatar: ImageData
) {
    override fun toString(): String {
        return "UserCardInfoModel(id=$id, name='$name', age=$age, location='$location', avatar=$avatar)"
    }
}
