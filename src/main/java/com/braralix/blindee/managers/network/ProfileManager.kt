/*
 * Wraps the profile endpoints of the API service as RxJava Singles, one method per profile field
 * read or changed. Each method gets its call from getApiService, inherited from NetworkManager,
 * and sets the subscription to run on the IO scheduler. The profile read and update calls have no
 * observeOn, so results arrive on an IO thread and a caller must switch threads before touching
 * views. joinToFacebook alone delivers on the main thread.
 */
package com.braralix.blindee.managers.network

import android.content.Context
import com.braralix.blindee.Hushhh
import com.braralix.network.net.response.BaseApiResponse
import com.braralix.network.net.response.ProfileInfoResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfileManager(context: Context) : NetworkManager(context) {

    /**
     * The read emits the same ProfileInfoResponse type that each update below emits.
     */
    fun fetchProfileInfo(): Single<ProfileInfoResponse> =
        getApiService()
            .rxProfileInfo
            .subscribeOn(Schedulers.io())

    fun updateProfileUsername(userName: String): Single<ProfileInfoResponse> =
        getApiService()
            .putRxUpdateProfileUsername(userName)
            .subscribeOn(Schedulers.io())

    fun updateProfileBirthday(birthday: String): Single<ProfileInfoResponse> =
        getApiService()
            .putRxUpdateProfileBirthday(birthday)
            .subscribeOn(Schedulers.io())

    /**
     * Gender goes out as a raw Int, with no mapping or range check done here.
     */
    fun updateProfileGender(gender: Int): Single<ProfileInfoResponse> =
        getApiService()
            .putRxUpdateProfileGender(gender)
            .subscribeOn(Schedulers.io())

    fun updateProfileBio(bio: String): Single<ProfileInfoResponse> =
        getApiService()
            .putRxUpdateProfileBio(bio)
            .subscribeOn(Schedulers.io())

    fun updateProfileArtists(artists: String): Single<ProfileInfoResponse> =
        getApiService()
            .putRxUpdateProfileArtists(artists)
            .subscribeOn(Schedulers.io())

    fun updateProfileMovies(movies: String): Single<ProfileInfoResponse> =
        getApiService()
            .putRxUpdateProfileMovies(movies)
            .subscribeOn(Schedulers.io())

    fun updateProfileFood(food: String): Single<ProfileInfoResponse> =
        getApiService()
            .putRxUpdateProfileFood(food)
            .subscribeOn(Schedulers.io())

    /**
     * Unlike the other methods in this class, the result and any error are delivered on the main
     * thread.
     */
    fun joinToFacebook(facebookId: String): Single<BaseApiResponse> =
        getApiService()
            .postRxJoinFacebook(facebookId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        @JvmStatic
        fun from(context: Context?): ProfileManager {
            // A null context gives null here, and the cast to Hushhh then throws; an application
            // of any other class throws too.
            return (context?.applicationContext as Hushhh)
                .getNetworkManager(ProfileManager::class.java)
        }
    }
}
