/*
 * Builds the callback that answers a request to turn off image blurring. Accepting asks the social
 * networking manager to accept the blur removal for the current chat partner, and declining
 * cancels it. Each subscription is handed to the manager's addToDisposable. The blur flag in the
 * view model changes only when the server reply reports success: it becomes false on accept and
 * true on decline. Errors are only logged.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.models.messages.request.MessageRequest
import com.braralix.network.net.response.BaseApiResponse
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class VisibilityRequestCallbackInitializer(private val activity: MessengerActivity) : () -> MessageRequest.OnRequestCallback {

    override fun invoke() =
            object : MessageRequest.OnRequestCallback {
                override fun onAccept() {
                        activity.mSocialNetworkingManager.apply {
                            addToDisposable(
                                    activity.mSocialNetworkingManager
                                            .acceptDisableBlur(activity.mViewModel.messageViewModel.get()?.userModel?.userId!!)
                                            .subscribe(
                                                    Consumer<BaseApiResponse> {
                                                        // A failed reply leaves the blur flag unchanged.
                                                        if (it.isSuccess) {
                                                            activity.mViewModel.isBlurImages.set(false)
                                                        }
                                                    },
                                                    Consumer<Throwable> {
                                                        Timber.e(it)
                                                    })
                            )
                        }
                }

                // Declining works the same way as accepting, but it calls cancelDisableBlur and
                // restores blurring on success.
                override fun onDecline() {
                        activity.mSocialNetworkingManager.apply {
                            addToDisposable(
                                    activity.mSocialNetworkingManager
                                            .cancelDisableBlur(activity.mViewModel.messageViewModel.get()?.userModel?.userId!!)
                                            .subscribe(
                                                    Consumer<BaseApiResponse> {
                                                        if (it.isSuccess) {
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
