/*
 * Gives the channel callbacks listed here default bodies that only log the event name. An
 * implementer then overrides just the events it cares about, and every other event is simply
 * logged. The event arguments, such as the message, member, channel or update reason, are never
 * inspected or logged.
 */
package com.braralix.blindee.twilio.chat.channels;

import com.twilio.chat.Channel;
import com.twilio.chat.ChannelListener;
import com.twilio.chat.Member;
import com.twilio.chat.Message;

import timber.log.Timber;

public interface SimpleChannelListener extends ChannelListener {

    /**
     * Only the event name is logged; the message content is not.
     */
    @Override
    default void onMessageAdded(Message message) {
        Timber.i("onMessageAdded");
    }

    @Override
    default void onMessageUpdated(Message message, Message.UpdateReason updateReason) {
        Timber.i("onMessageUpdated");
    }

    @Override
    default void onMessageDeleted(Message message) {
        Timber.i("onMessageDeleted");
    }

    @Override
    default void onMemberAdded(Member member) {
        Timber.i("onMemberAdded");
    }

    @Override
    default void onMemberUpdated(Member member, Member.UpdateReason updateReason) {
        Timber.i("onMemberUpdated");
    }

    @Override
    default void onMemberDeleted(Member member) {
        Timber.i("onMemberDeleted");
    }

    @Override
    default void onTypingStarted(Channel channel, Member member) {
        Timber.i("onTypingStarted");
    }

    @Override
    default void onTypingEnded(Channel channel, Member member) {
        Timber.i("onTypingEnded");
    }

    @Override
    default void onSynchronizationChanged(Channel channel) {
        Timber.i("onSynchronizationChanged");
    }
}
