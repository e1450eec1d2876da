/*
 * Carries a user's name, birthday and avatar link under Gson's JSON key names; the avatar value
 * given to the constructor is stored after the string from ServerAddress.url.
 */
package com.braralix.blindee.models

import com.google.gson.annotations.SerializedName
import com.braralix.network.net.rest.ServerAddress

class UserInfo(name: String?, birthday: Long?, avatarUrl: String?) {

    @SerializedName("user_name")
    var name: String? = name
    /**
     * The birthday is read from and written to the JSON key user_age.
     */
    @SerializedName("user_age")
    var birthday: Long? = birthday
    @SerializedName("user_avatar_url")
    var avatarUrl: String? = "${ServerAddress.url("https://media.example")}$avatarUrl"

    override fun toString(): String {
        return "UserInfo(name='$name', birthday=$birthday, avatarUrl='$avatarUrl')"
    }
}
