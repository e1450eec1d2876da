/*
 * Models the video-room events as a sealed hierarchy, so a `when` over them can be exhaustive.
 * Every subclass except Connecting and TokenError passes its Room to the base constructor. The
 * participant events also carry the RemoteParticipant involved.
 */
package com.braralix.blindee.twilio.room

import com.twilio.video.RemoteParticipant
import com.twilio.video.Room

sealed class RoomEvent(val room: Room? = null) {

    object Connecting : RoomEvent()

    /**
     * Has no room. It may carry the AuthServiceError that came with the token failure.
     */
    class TokenError(val serviceError: AuthServiceError? = null) : RoomEvent()
    class RoomState(room: Room) : RoomEvent(room)
    class ConnectFailure(room: Room) : RoomEvent(room)
    class ParticipantConnected(room: Room, val remoteParticipant: RemoteParticipant) : RoomEvent(room)
    class ParticipantDisconnected(room: Room, val remoteParticipant: RemoteParticipant) : RoomEvent(room)
    /**
     * The participant may be null here, unlike in the connect and disconnect events.
     */
    class DominantSpeakerChanged(room: Room, val remoteParticipant: RemoteParticipant?) : RoomEvent(room)
    class RoomReconnecting(room: Room) : RoomEvent(room)
    class RoomReconnected(room: Room) : RoomEvent(room)
    class RoomConnected(room: Room) : RoomEvent(room)
    class RoomDisconnected(room: Room) : RoomEvent(room)
}
