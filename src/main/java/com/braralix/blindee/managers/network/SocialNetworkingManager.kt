/*
 * Groups the social calls on top of the API service: friends, channels, video chat, blur requests,
 * reports and unmatching. Most methods return a Single set to subscribe on the IO scheduler and
 * observe on the main thread, and leave subscribing and error handling to the caller.
 * removeFriend, startChannel and acceptFriendRequest instead subscribe at once. They keep the
 * subscription through the inherited addToDisposable and only log failures. For a null id,
 * sendFriendRequest returns null instead of a Single, and the methods that return nothing make no
 * request.
 */
package com.braralix.blindee.managers.network

import android.content.Context
import com.braralix.blindee.Hushhh
import com.braralix.network.net.response.BaseApiResponse
import com.braralix.network.net.response.FoundUsersResponse
import com.braralix.network.net.response.StartChannelResponse
import com.braralix.network.net.response.TokenResponse
import com.braralix.network.net.response.UserResponse
import com.braralix.network.net.response.VideoChatResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class SocialNetworkingManager(context: Context) : NetworkManager(context) {

    /**
     * The TokenResponse is delivered on the main thread, like every Single in this class.
     */
    fun createAccessToken(): Single<TokenResponse> =
        getApiService()
            .postRxCreateAccessToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A null userId is silently ignored and no request is made. Otherwise the request is sent at
     * once, and the subscription is kept through addToDisposable. The result is discarded and an
     * error is only logged.
     */
    fun removeFriend(userId: Int?) {
        userId
            ?.let {
                addToDisposable(
                    getApiService()
                        .deleteRxRemoveFriend(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { error -> Timber.e(error) })
                )
            }
    }

    /**
     * cancelVideoChat takes the same userId, not any value taken from this response.
     */
    fun startVideoChat(userId: Int): Single<VideoChatResponse> =
        getApiService()
            .getRxStartVideoCall(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun cancelVideoChat(userId: Int): Single<BaseApiResponse> {
        return getApiService()
            .getRxCancelVideoCall(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun unMatchUser(userId: Int): Single<BaseApiResponse> =
        getApiService()
            .postRxUnMatchUser(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun cancelFriendship(userId: Int): Single<BaseApiResponse> =
        getApiService()
            .postRxCancelFriendship(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun cancelDisableBlur(userId: Int): Single<BaseApiResponse> =
        getApiService()
            .postRxCancelDisableBlur(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun requestForDisableBlur(userId: Int): Single<BaseApiResponse> =
        getApiService()
            .postRxRequestForDisableBlur(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun acceptDisableBlur(userId: Int): Single<BaseApiResponse> =
        getApiService()
            .postRxRequestForDisableBlur(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun enableBlur(userId: Int): Single<BaseApiResponse> =
        getApiService()
            .postRxEnableBlur(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The report text is passed on as given, with no empty or length check here.
     */
    fun reportUser(reportedUserId: Int, reportMessage: String): Single<BaseApiResponse> =
        getApiService()
            .postRxSendUserReport(reportedUserId, reportMessage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This is the only method keyed by a String id; every other id parameter in this class is an
     * Int.
     */
    fun removeChannel(channelId: String): Single<BaseApiResponse> =
        getApiService()
            .deleteRxDeleteChannel(channelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The friends list and the channel list below both come back as FoundUsersResponse.
     */
    fun getUserFriends(): Single<FoundUsersResponse> =
        getApiService()
            .rxGetUserFriends
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getUserChannelList(): Single<FoundUsersResponse> =
        getApiService()
            .rxGetChannelsList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getUserById(userId: Int): Single<UserResponse> =
        getApiService()
            .getRxGetUserById(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns the Single for opening a channel with userId; startChannel below reuses it for a
     * start that needs no result.
     */
    fun startChatWith(userId: Int): Single<StartChannelResponse> =
        getApiService()
            .getRxStartChannel(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Subscribes to startChatWith at once and drops the StartChannelResponse, so the caller never
     * sees it; errors go to Timber only.
     */
    fun startChannel(userId: Int) {
        addToDisposable(
            startChatWith(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { error -> Timber.e(error) })
        )
    }

    /**
     * Returns null for a null userId, so a Kotlin caller needs a safe call before subscribing.
     * With an id such as 42, it returns the Single for postRxFriendRequest(42).
     */
    fun sendFriendRequest(userId: Int?): Single<BaseApiResponse>? =
        userId
            ?.let {
                getApiService()
                    .postRxFriendRequest(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }

    /**
     * A null userId does nothing. For a non-null id, the request fires immediately; the
     * subscription is kept through addToDisposable, and an error is only logged.
     */
    fun acceptFriendRequest(userId: Int?) {
        userId
            ?.let {
                addToDisposable(
                    getApiService()
                        .postRxFriendRequest(it)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { error -> Timber.e(error) })
                )
            }
    }

    companion object {
        @JvmStatic
        fun from(context: Context?): SocialNetworkingManager {
            // A null context makes this cast throw, as does an application that is not Hushhh.
            return (context?.applicationContext as Hushhh)
                .getNetworkManager(SocialNetworkingManager::class.java)
        }
    }
}
