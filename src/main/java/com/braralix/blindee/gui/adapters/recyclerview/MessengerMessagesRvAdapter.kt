/*
 * Lists chat Message items in a RecyclerView and keeps them in step with updated Twilio chat
 * messages. Each position's view type packs the message type together with a flag for whether the
 * user owns the message. onCreateViewHolder decodes both parts and lets the own or friend factory
 * build the matching holder. The sid and body helpers search the inherited mList linearly and act
 * on the first match only.
 */
package com.braralix.blindee.gui.adapters.recyclerview

import android.view.ViewGroup

import com.braralix.base.gui.adapters.BaseRecyclerListAdapter
import com.braralix.blindee.models.messages.Message
import com.braralix.blindee.models.messages.factory.FriendMessageFactory
import com.braralix.blindee.models.messages.factory.MessageFactory
import com.braralix.blindee.models.messages.factory.OwnMessageFactory
import com.braralix.blindee.models.messages.request.MessageRequest
import com.braralix.blindee.models.messages.viewholders.MessageViewHolder

import timber.log.Timber

class MessengerMessagesRvAdapter : BaseRecyclerListAdapter<Message, MessageViewHolder>() {
    /**
     * This field has no default value. onBindViewHolder checks isInitialized, so rows bound before
     * setOnMessageClickListener get no listener until they are bound again.
     */
    private lateinit var mOnMessageClickListener: MessageViewHolder.OnMessageClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val messageType = Message.parseType(viewType)
        val messageFactory: MessageFactory
        messageFactory = if (Message.parseTypeForOwnerStatus(viewType))
            OwnMessageFactory()
        else
            FriendMessageFactory()

        return messageFactory.createMessageViewHolder(parent, messageType)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.setModel(mList[position])
        if (this::mOnMessageClickListener.isInitialized) {
            holder.setOnMessageClickListener(mOnMessageClickListener)
        }
    }


    override fun getItemViewType(position: Int): Int {
        return mList[position].typeWithOwnerStatus
    }

    /**
     * An item already in the list, judged by contains and so by Message equality, is logged and
     * skipped instead of being added twice.
     */
    override fun addItem(item: Message) {
        if (mList.contains(item)) {
            Timber.e("Item is exist in mList")
            return
        }
        super.addItem(item)
    }

    fun removeItemBySid(sid: String?) {
        if (sid != null) {
            for (i in mList.indices) {
                if (mList[i].sid == sid) {
                    removeItem(mList[i])
                    return
                }
            }
        }
    }

    fun hasItemWithSid(sid: String?): Boolean {
        if (sid != null) {
            for (i in mList.indices) {
                if (mList[i].sid == sid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * This matches on body text, so when texts repeat the first index wins. It returns -1 for null
     * or no match.
     */
    fun getPositionByMessage(message: String?): Int {
        if (message != null) {
            for (i in mList.indices) {
                if (mList[i].twilioMessage.messageBody == message) {
                    return i
                }
            }
        }

        return -1
    }

    /**
     * This stores the new SDK message in the entry with the same sid and keeps a MessageRequest's
     * text equal to the new body. It then redraws only that row.
     */
    fun updateMessage(message: com.twilio.chat.Message?) {
        if (message != null && message.sid != null) {
            for (i in mList.indices) {
                if (mList[i].sid == message.sid) {
                    mList[i].twilioMessage = message
                    if (mList[i] is MessageRequest) {
                        (mList[i] as MessageRequest).message = message.messageBody
                    }
                    notifyItemChanged(i)
                    return
                }
            }
        }
    }

    fun setOnMessageClickListener(onMessageClickListener: MessageViewHolder.OnMessageClickListener) {
        mOnMessageClickListener = onMessageClickListener
    }
}
