/*
 * The three call phases, stored through CallUtils and switched by CallManager.
 */
package com.braralix.blindee.utils.call

enum class CallState {
    IN_CALL,
    INCOMING,
    NONE;
}
