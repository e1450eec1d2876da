/*
 * Immutable event object holding a single confirmation flag, compared by value.
 */
package com.braralix.blindee.eventbus.events.messages

data class FriendRequestEvent(val isConfirmed: Boolean)
