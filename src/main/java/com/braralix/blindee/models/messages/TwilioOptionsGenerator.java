/*
 * Package-private contract with one method that builds Twilio Chat Message.Options for sending.
 */
package com.braralix.blindee.models.messages;

import com.twilio.chat.Message.Options;

interface TwilioOptionsGenerator {

    Options generateMessageOptions();
}
