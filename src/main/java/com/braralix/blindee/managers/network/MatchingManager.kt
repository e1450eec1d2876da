/*
 * Handles matching requests: saving search settings, fetching candidate users, and liking or
 * ignoring a user by id. Each Single from apiService subscribes on the io scheduler and delivers
 * its result on the Android main thread. Saving settings reads the stored location and a device
 * token first, and also starts a Firebase token refresh whose outcome is only logged. Instances
 * come from the Hushhh application through from.
 */
package com.braralix.blindee.managers.network

import android.content.Context
import com.braralix.blindee.Hushhh
import com.braralix.blindee.databinding.viewmodels.BottomSheetSearchSettingsViewModel
import com.braralix.blindee.settings.Settings
import com.braralix.network.net.response.AcceptUserResponse
import com.braralix.network.net.response.FoundUsersResponse
import com.braralix.network.net.response.SetupSearchSettingsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MatchingManager(context: Context) : NetworkManager(context) {
    /**
     * setting up search parameters
     * @param searchSettingsViewModel - параметры поиска
     * @return Single<SetupSearchSettingsResponse>
     */
    fun setupSearchSettings(searchSettingsViewModel: BottomSheetSearchSettingsViewModel?): Single<SetupSearchSettingsResponse>? {
        // Returns null when the view model is null; an unset presentationText is sent as an empty
        // string, and the other fields are passed as read.
        return searchSettingsViewModel?.run {
                setupSearchSettings(
                    presentationText.get() ?: "",
                    distance.get(),
                    searchType.get(),
                    minAge.get(),
                    maxAge.get()
                )
        }
    }

    /**
     * setting up search parameters
     * @param presentationText - кого ищу
     * @param distance - на каком расстоянии искать
     * @param lookingType - ищу - парней/девушек/и тех и тех
     * @param minAge - минимальный возраст
     * @param maxAge - максимальный возраст
     * @return Single<SetupSearchSettingsResponse>
     */
    private fun setupSearchSettings(
        presentationText: String, distance: Int, lookingType: Int,
        minAge: Int, maxAge: Int
    ): Single<SetupSearchSettingsResponse>? {

        // The location is read from Settings twice; if either coordinate is missing, the method
        // returns null and no request is sent.
        val latitude = Settings.getUserLocation()?.latitude

        val longitude = Settings.getUserLocation()?.longitude

        if (longitude == null || latitude == null) return null

        // The device token is generated first because the settings request carries it as its last
        // argument.
        return generateDeviceToken()
                .flatMap { token ->
                    UserManager.from(context)
                        .refreshFirebaseToken()
                        .subscribe({}, { Timber.e(it)})

                    apiService.postRxSetupSearchSettings(presentationText, latitude, longitude,
                            distance, lookingType, minAge, maxAge, token)
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                }
    }

    /**
     * ищем пару по текущим настройкам
     * @return Single<FoundUsersResponse>
     */
    fun findUsers(): Single<FoundUsersResponse> {
        // Uses the search settings the server already holds; this call takes no parameters.
        return apiService.getRxMatchingFindUsers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Лайкаем юзера
     * @param userId id
     * @return Sinle<AcceptUserResponse>
     */
    fun acceptUser(userId: Int): Single<AcceptUserResponse> {
        // Like and ignore differ only in the endpoint called; both return an AcceptUserResponse.
        return apiService.postRxMatchingAcceptUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Дизлайкаем юзера
     * @param userId id
     * @return Sinle<AcceptUserResponse>
     */
    fun ignoreUser(userId: Int): Single<AcceptUserResponse> {
        return apiService.postRxMatchingIgnoreUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        /** получение MatchingManager  */
        @JvmStatic
        fun from(context: Context?): MatchingManager? {
            // The as? cast makes from return null when the context is null or its application is
            // not Hushhh, instead of throwing.
            val application = context?.applicationContext
            return (application as? Hushhh)?.getNetworkManager(MatchingManager::class.java)
        }
    }
}
