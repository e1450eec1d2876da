/*
 * Builds the callback that reacts to the user's answer to a friend request. Accepting asks the
 * social networking manager to accept the partner's request and marks the view model as friend.
 * Declining cancels the friendship and, only if the server reports success, clears the friend flag
 * and turns image blurring back on. Both answers use the current chat partner's user id from the
 * activity's view model.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.models.messages.request.MessageRequest
import com.braralix.network.net.response.BaseApiResponse
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class FriendRequestCallbackInitializer(private val activity: MessengerActivity) : () -> MessageRequest.OnRequestCallback {

    override fun invoke() =
            object : MessageRequest.OnRequestCallback {
                override fun onAccept() {
                    activity.apply {
                        mSocialNetworkingManager.acceptFriendRequest(mViewModel.messageViewModel.get()?.userModel?.userId)
                        // isFriend is set right away, without waiting for the outcome of the
                        // accept call.
                        mViewModel.isFriend.set(true)
                    }
                }

                override fun onDecline() {
                        activity.mSocialNetworkingManager.apply {
                            addToDisposable(
                                    activity.mSocialNetworkingManager
                                            .cancelFriendship(activity.mViewModel.messageViewModel.get()?.userModel?.userId!!)
                                            .subscribe(
                                                    Consumer<BaseApiResponse> {
                                                        if (it.isSuccess) {
                                                            activity.mViewModel.isFriend.set(false)
                                                            activity.mViewModel.isBlurImages.set(true)
                                                        }
                                                    },
                                                    Consumer<Throwable> {
                                                        Timber.e(it)
                                                    })
                            )
                        }
                }
            }
}
