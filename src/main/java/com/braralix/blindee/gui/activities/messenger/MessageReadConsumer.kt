/*
 * Marks a stored chat channel as read, refreshes its last message from the view model, and saves
 * it to the local database.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.Hushhh
import com.braralix.blindee.databinding.viewmodels.MessageViewModel
import com.braralix.blindee.room.entities.ChatChannelEntity
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class MessageReadConsumer(private val viewModel: MessageViewModel) : Consumer<ChatChannelEntity> {

    override fun accept(chatChannelEntity: ChatChannelEntity) {
        chatChannelEntity.newMessages = false
        chatChannelEntity.lastMessage = viewModel.userModel.lastMessage
        // If the app instance or the database is null, nothing is written. The updated row count
        // is ignored, and errors are only logged.
        Hushhh.instance?.getLocalDatabase()?.chatChannelDao()?.update(chatChannelEntity)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(Schedulers.io())
                ?.subscribe(
                        Consumer<Int> { },
                        Consumer<Throwable>(MarkMessageReadErrorLogger))
    }
}
