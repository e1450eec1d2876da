/*
 * Checks how a request message turns its command body into a request type and a request state,
 * without a server or any screen. The body is set on a friend-side request, and then both values
 * are read back.
 */
package com.braralix.blindee.chat

import com.braralix.blindee.models.messages.request.FriendMessageRequest
import com.braralix.blindee.models.messages.request.MessageRequest
import com.braralix.blindee.models.messages.request.MessageRequest.RequestState
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageRequestTest {

    /**
     * Returns the type and current state as one pair, so a single assertEquals compares both; the
     * state is read through get() after the message is set.
     */
    private fun parsed(body: String) = FriendMessageRequest().apply { message = body }.let { it.requestType to it.requestState.get() }

    /** A command body gives the request's kind (friendship or photos) and its state (waiting, accepted, denied). */
    @Test
    fun commandBodiesGiveTheKindAndStateOfTheRequest() {
        assertEquals(MessageRequest.FRIEND_MESSAGE_REQUEST to RequestState.IN_PROGRESS, parsed("#friendshipRequest=waiting"))
        assertEquals(MessageRequest.FRIEND_MESSAGE_REQUEST to RequestState.ACCEPT, parsed("#friendshipRequest=accepted"))
        assertEquals(MessageRequest.VISIBILITY_MESSAGE_REQUEST to RequestState.DECLINE, parsed("#blurRequest=denied"))
        assertEquals(MessageRequest.VISIBILITY_MESSAGE_REQUEST to RequestState.ACCEPT, parsed("#blurRequest=accepted"))
        assertEquals(MessageRequest.VISIBILITY_MESSAGE_REQUEST to RequestState.IN_PROGRESS, parsed("#blurRequest=waiting"))
    }
}
