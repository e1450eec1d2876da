/*
 * Wraps the user account endpoints of the API service in RxJava Singles: sign-up, email and
 * Facebook sign-in, Facebook link check, email validation, password reset and push-token refresh.
 * The account calls and the Firebase token refresh first run generateDeviceToken and then flatMap
 * its value into the request, sending one token as both device-token fields. Sign-up builds
 * multipart parts from a SignUpModel before the request starts. Some chains attach handleError,
 * which toasts a no-internet message or logs any other error, without swallowing it.
 */
package com.braralix.blindee.managers.network

import android.content.Context
import com.braralix.blindee.Hushhh
import com.braralix.blindee.R
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.utils.extensions.toast
import com.braralix.blindee.utils.image.ImageHelper
import com.braralix.network.helper.RequestBodyHelper
import com.braralix.network.models.FacebookUserInfo
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.BaseApiResponse
import com.braralix.network.net.response.CheckFacebookConnectedResponse
import com.braralix.network.net.response.UserSignResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UserManager(context: Context) : NetworkManager(context) {

    companion object {
        @JvmStatic
        fun from(context: Context?): UserManager {
            // A null context, or an application context that is not Hushhh, makes this cast throw
            // instead of returning a manager.
            return (context?.applicationContext as Hushhh).getNetworkManager(UserManager::class.java)
        }
    }

    fun signUp(signUpModel: SignUpModel): Single<UserSignResponse> {
        // The bitmap is compressed and sent as the multipart file part named "avatar"; the other
        // fields become separate text parts.
        val image = RequestBodyHelper.prepareImageFilePart("avatar", ImageHelper.getCompressed(context, signUpModel.bitmap))

        val email = RequestBodyHelper.createPartFromString(signUpModel.email)
        val password = RequestBodyHelper.createPartFromString(signUpModel.password)
        val userName = RequestBodyHelper.createPartFromString(signUpModel.userName)
        val birthday = RequestBodyHelper.createPartFromString(signUpModel.birthday)
        // Gender and lookingToMeet are sent as enum ordinals, so reordering those enum constants
        // changes the numbers sent; a null value throws here, when signUp is called, not through
        // the Single.
        val gender = RequestBodyHelper.createPartFromInt(signUpModel.gender!!.ordinal)
        val lookingToMeet = RequestBodyHelper.createPartFromInt(signUpModel.lookingToMeet!!.ordinal)
        val location = RequestBodyHelper.createPartFromString(signUpModel.localization)

        return generateDeviceToken()
                .flatMap { token ->
                    val androidToken = RequestBodyHelper.createPartFromString(token)
                    // The same token fills both the Android and iOS parts.
                    val iosToken = RequestBodyHelper.createPartFromString(token)
                    // Only errors from this request reach handleError; a failure in
                    // generateDeviceToken goes straight to the subscriber.
                    apiService.postRxSignUp(image, email, password, userName, birthday, gender, lookingToMeet, androidToken, iosToken, location)
                            .subscribeOn(Schedulers.io())
                            .doOnError(::handleError)
                }
    }

    /**
     * Unlike signUp, no scheduler or handleError is attached here, so threading and error
     * reporting are left to the caller and the API service.
     */
    fun signIn(email: String, password: String, localization: String): Single<UserSignResponse> {
        return generateDeviceToken()
                .flatMap { token ->
                    apiService.postRxSignIn(email, password, token, token, localization)
                }
    }

    /**
     * Fields go as plain values rather than multipart parts, and the picture is passed as given,
     * with no upload; a null gender throws inside the flatMap and arrives as an error.
     */
    fun signInByFacebook(signUpModel: SignUpModel): Single<UserSignResponse> {
        return generateDeviceToken()
                .flatMap { token ->
                    apiService.postRxSignInByFacebook(signUpModel.facebookUserId, signUpModel.email, signUpModel.password, signUpModel.userName,
                            signUpModel.facebookPicture, signUpModel.birthday, signUpModel.gender!!.ordinal,
                            token, token)
                            .subscribeOn(Schedulers.io())
                }
    }

    fun checkFacebookConnected(facebookUserInfo: FacebookUserInfo) : Single<CheckFacebookConnectedResponse> {
        return generateDeviceToken()
                .flatMap { token ->
                    apiService.postRxCheckFacebookConnected(facebookUserInfo.id, token, token, 1)
                }
    }

    /**
     * The email validation and password-reset calls only move the request to the io scheduler;
     * errors go to the subscriber untouched.
     */
    fun validateEmail(email: String): Single<BaseApiResponse> {
        return apiService.postRxValidateEmail(email)
                .subscribeOn(Schedulers.io())
    }

    fun sendResetCode(email: String): Single<BaseApiResponse> {
        return apiService.postRxResetPasswordSendCode(email)
                .subscribeOn(Schedulers.io())
    }

    fun checkResetCode(email: String, code: String): Single<BaseApiResponse> {
        return apiService.postRxResetPasswordCheckCode(email, code)
                .subscribeOn(Schedulers.io())
    }

    fun resetPassword(email: String, code: String, password: String): Single<BaseApiResponse> {
        return apiService.postRxResetPasswordSetPassword(email, code, password)
                .subscribeOn(Schedulers.io())
    }

    fun refreshApnsToken(deviceToken: String): Single<BaseApiResponse> {
        return apiService.putRxRefreshApnsToken(deviceToken).subscribeOn(Schedulers.io())
                .doOnError(::handleError)
    }

    fun refreshVoipApnsToken(voipApnsToken: String): Single<BaseApiResponse> {
        return apiService.putRxRefreshVoipApnsToken(voipApnsToken).subscribeOn(Schedulers.io())
                .doOnError(::handleError)
    }

    fun refreshFirebaseToken(): Single<BaseApiResponse> {
        // Both the token step and the request run on io, and results are delivered on io too, so a
        // caller touching views must switch threads.
        return generateDeviceToken()
                .flatMap { token ->
                    apiService.putRxRefreshFirebaseToken(token)
                            .subscribeOn(Schedulers.io())
                            .doOnError(::handleError)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * The error is still passed on to the subscriber after this runs; it only adds a toast or a
     * log entry.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is NoConnectivityException) {
            val msg = context.getString(R.string.error_no_internet_connection)
            context.toast(msg)
        } else {
            Timber.e(throwable)
        }
    }
}
