/*
 * Chooses the registration step fragment for the first SignUpModel field that is still empty. It
 * checks email, password, photo, birthday and search preference in that order, and returns null
 * once all of them are filled.
 */
package com.braralix.blindee.helpers

import androidx.fragment.app.Fragment
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.fragments.registration.steps.AboutMeSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.EmailSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.PasswordSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.PhotoSignUpFragment
import com.braralix.blindee.gui.fragments.registration.steps.SearchSignUpFragment

object SignUpFragmentsHelper {

    /**
     * находит следующий незаполненный шаг
     * @param model модель с данными для регистрации
     * @return следующая фраагмент для регистраци или null, когда регистрация закончена
     */
    fun getNextSignUpStep(model: SignUpModel): Fragment? =

            if (model.email.isNullOrEmpty()) {
                EmailSignUpFragment(model)
            } else if (model.password.isNullOrEmpty()) {
                PasswordSignUpFragment(model)
            } else if (model.facebookPicture.isNullOrEmpty() && model.bitmap == null) {
                // The photo step is skipped if either a Facebook picture or a picked bitmap
                // exists; a model with email, password and facebookPicture set but no birthday
                // gives AboutMeSignUpFragment.
                PhotoSignUpFragment(model)
            } else if (model.birthday.isNullOrEmpty()) {
                AboutMeSignUpFragment(model)
            } else if (model.lookingToMeet == null) {
                SearchSignUpFragment(model)
            } else {
                null
            }
}
