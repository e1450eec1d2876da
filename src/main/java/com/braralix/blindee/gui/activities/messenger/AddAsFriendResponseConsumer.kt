/*
 * Handles the server reply to an add-as-friend call. On success, if the chat partner is not yet a
 * friend, it builds an own message request to that partner's user name and sends it through the
 * chat message manager. On failure it shows the reply's description as a short toast. When the
 * partner is already a friend, nothing is sent.
 */
package com.braralix.blindee.gui.activities.messenger

import android.widget.Toast
import com.braralix.blindee.models.messages.request.MessageRequest
import com.braralix.blindee.models.messages.request.OwnMessageRequest
import com.braralix.blindee.twilio.chat.messages.MessagesManager
import com.braralix.network.net.response.BaseApiResponse
import com.twilio.chat.Message
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class AddAsFriendResponseConsumer(private val activity: MessengerActivity) : Consumer<BaseApiResponse> {

    override fun accept(response: BaseApiResponse) {
            if (response.isSuccess) {
                if (!activity.mViewModel.isFriend.get()) {
                    val observable = MessagesManager.getInstance().createMessage(OwnMessageRequest().apply {
                        recipient = activity.mViewModel.messageViewModel.get()?.userModel?.userName
                        onRequestCallback = activity.mFriendRequestCallback
                        requestType = 0
                        requestState.set(MessageRequest.RequestState.IN_PROGRESS)
                    })

                    // Sending runs on the io scheduler, and results are observed on the main
                    // thread, so the view model update and handleError run there.
                    observable
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                            Consumer<Message> {
                                // Clears the typed message text once the request message has been
                                // delivered.
                                activity.mViewModel.currentMessage.set("")
                                Timber.i("Message ${it.messageBody} delivered!")
                            },
                            Consumer<Throwable>(activity::handleError))
                }
            } else {
                Toast.makeText(activity, response.getDescription(), Toast.LENGTH_SHORT).show()
            }
    }
}
