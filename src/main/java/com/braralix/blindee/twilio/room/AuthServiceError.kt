package com.braralix.blindee.twilio.room

/**
 * What the token (auth) service answered when no access token could be had; carried by
 * RoomEvent.TokenError.
 */
class AuthServiceError
