/*
 * Reads and changes account settings through the API service in two styles. The read, email and
 * password calls return Singles set to subscribe on the IO scheduler and deliver on the main
 * thread, so the caller subscribes and handles both success and failure. The looking-type and
 * push-notification updates subscribe at once and pass the subscription to the inherited
 * addToDisposable. They ignore the response and only log errors with Timber.
 */
package com.braralix.blindee.managers.network

import android.content.Context
import com.braralix.blindee.Hushhh
import com.braralix.network.net.response.SettingsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SettingsManager(context: Context) : NetworkManager(context) {

    fun getUserSettings(): Single<SettingsResponse> =
        getApiService()
            .rxUserSettings
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun updateUserEmail(email: String): Single<SettingsResponse> =
        getApiService()
            .putRxUpdateUserEmail(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Both passwords are passed through as given, with no local comparison or validation.
     */
    fun updateUserPassword(oldPassword: String, password: String): Single<SettingsResponse> =
        getApiService()
            .putRxUpdateUserPassword(oldPassword, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns Unit, so the caller cannot tell whether the update succeeded; a failure shows only
     * in the log.
     */
    fun updateUserLookingType(lookingToMeet: Int) {
        addToDisposable(
            getApiService()
                .putRxUpdateUserLookingType(lookingToMeet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    { Timber.e(it) }
                )
        )
    }

    /**
     * The flag goes out as an Int, so true becomes 1 and false becomes 0.
     */
    fun updateUserPushNotifications(isPushNotifications: Boolean) {
        addToDisposable(
            getApiService()
                .putRxUpdateUserPushNotifications(if (isPushNotifications) 1 else 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {},
                    { Timber.e(it) }
                )
        )
    }

    companion object {
        @JvmStatic
        fun from(context: Context?): SettingsManager {
            // A null context, or an application that is not Hushhh, makes this cast throw.
            return (context?.applicationContext as Hushhh)
                .getNetworkManager(SettingsManager::class.java)
        }
    }
}
