/*
 * Wraps the activity's mCurrentFriendRequest as a mutable property reference bound to one activity
 * instance, so reads and writes made through the reference go straight to that activity's field.
 */
package com.braralix.blindee.gui.activities.messenger

import com.braralix.blindee.models.messages.request.MessageRequest
import kotlin.jvm.internal.MutablePropertyReference0Impl

private class MessengerActivityMessageEventProperty(activity: MessengerActivity) : MutablePropertyReference0Impl(
    activity,
    MessengerActivity::class.java,
    "mCurrentFriendRequest",
    "getMCurrentFriendRequest()Lcom/braralix/blindee/models/messages/request/MessageRequest;",
    0
) {
    /**
     * Each read casts the bound receiver back to the activity and returns its current field value.
     */
    override fun get(): Any {
        return (receiver as MessengerActivity).mCurrentFriendRequest
    }

    /**
     * The value must be a MessageRequest, or the cast throws.
     */
    override fun set(value: Any?) {
        (receiver as MessengerActivity).mCurrentFriendRequest = value as MessageRequest
    }
}
