package com.braralix.blindee.utils.call

/**
 * The process-wide call state that every CallManager instance reads and writes: NONE with no
 * ringing and no in-call user (-1) until a call comes or starts.
 */
object CallUtils {

    @Volatile
    private var callState = CallState.NONE

    @Volatile
    private var incomingUserId = -1

    @Volatile
    private var inCallUserId = -1

    fun getCurrentCallState(): CallState = callState

    /**
     * NONE ends any call, so it also clears the in-call user.
     */
    fun setCurrentCallState(state: CallState) {
        // All three fields are set by separate calls, so a reader can see a new state together
        // with an old user id.
        callState = state
        if (state == CallState.NONE) {
            // The incoming user id is kept.
            inCallUserId = -1
        }
    }

    fun getCurrentIncomingUserId(): Int = incomingUserId

    fun setCurrentIncomingUserId(userId: Int) {
        // -1 means no incoming call.
        incomingUserId = userId
    }

    fun getCurrentInCallUserId(): Int = inCallUserId

    fun setCurrentInCallUserId(userId: Int) {
        inCallUserId = userId
    }
}
