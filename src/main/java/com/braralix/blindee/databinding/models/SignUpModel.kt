/*
 * Collects sign-up data: a Facebook user id and picture, a bitmap, credentials, profile details
 * and a localization that defaults to the device's language code. Every field is mutable, and all
 * but localization are nullable with null defaults, so each can be set on its own.
 */
package com.braralix.blindee.databinding.models

import android.graphics.Bitmap
import com.braralix.blindee.models.enums.Gender
import com.braralix.blindee.models.enums.LookingToMeet
import java.util.Locale

data class SignUpModel(
    var facebookUserId: String? = null,
    var facebookPicture: String? = null,
    var bitmap: Bitmap? = null,
    var email: String? = null,
    var password: String? = null,
    var userName: String? = null,
    var birthday: String? = null,
    var gender: Gender? = null,
    var lookingToMeet: LookingToMeet? = null,
    var localization: String = Locale.getDefault().language
    ) {

    /**
     * Lists the bitmap through lookingToMeet only, leaving out the two Facebook fields and
     * localization.
     */
    override fun toString(): String {
        return "SignUpModel(bitmap=$bitmap, email=$email, password=$password, userName=$userName, birthday=$birthday, gender=$gender, lookingToMeet=$lookingToMeet)"
    }
}
