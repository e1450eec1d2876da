/*
 * Immutable event object holding one flag, showUpdate, compared by value.
 */
package com.braralix.blindee.eventbus.events.messages

data class NewMessageEvent(val showUpdate: Boolean)
