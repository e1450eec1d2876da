package com.braralix.blindee.exceptions

/**
 * Signals that the user closed the Facebook login without finishing it.
 */
class FacebookCancelException : Exception("Facebook login cancelled")
