package com.braralix.blindee.twilio.chat.channels;

import com.braralix.blindee.Hushhh;
import com.braralix.blindee.twilio.chat.ChatClientManager;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.Channel;
import com.twilio.chat.ChannelListener;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Process-wide singleton that tracks the one channel the app is working with and attaches the
 * registered listener to it.
 */
public class ChannelManager {

    private final static ChannelManager sharedManager = new ChannelManager();

    Channel currentChannel;
    ChannelListener channelListener;
    /**
     * Shared static container for subscriptions; nothing here clears it.
     */
    public static CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Built with the application instance, so the chat client manager lives as long as the
     * process.
     */
    private final ChatClientManager chatClientManager = new ChatClientManager(Hushhh.Companion.getInstance());

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return sharedManager;
    }

    public ChatClientManager getChatClientManager() {
        return chatClientManager;
    }

    /**
     * Emits true only if the channel reports NOT_PARTICIPATING after leaving. The current channel
     * is cleared even when it was a different channel.
     */
    public Single<Boolean> leaveChannel(final Channel channel) {
        return Single.create(emitter -> channel.leave(new StatusListener() {
            @Override
            public void onSuccess() {
                emitter.onSuccess(channel.getStatus() == Channel.ChannelStatus.NOT_PARTICIPATING);
                ChannelManager.this.currentChannel = null;
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                Exception exception = new Exception(errorInfo.getMessage());
                emitter.onError(exception);
            }
        }));
    }

    /**
     * Requires the chat client to be connected first; otherwise getChatClient returns null and the
     * lookup fails inside the Single.
     */
    public Single<Channel> getChannel(String sid) {
        Timber.i("getChannel: %s", sid);
        return Single.create(emitter -> chatClientManager.getChatClient().getChannels().
                getChannel(sid, new CallbackListener<Channel>() {
            @Override
            public void onSuccess(Channel channel) {
                emitter.onSuccess(channel);
                // A fetched channel becomes current, and the listener moves to it from the
                // previous one; fetching the same channel twice leaves it added once.
                moveListenerTo(channel);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                Exception exception = new Exception(errorInfo.getMessage());
                emitter.onError(exception);
            }
        }));
    }

    /**
     * Emits true only if the status is JOINED afterwards. A null channel leaves the Single without
     * any signal.
     */
    public Single<Boolean> joinToChannel(final Channel channel) {
        Timber.i("joinToChannel");
        return Single.create(emitter -> {
            if (channel != null) {
                channel.join(new StatusListener() {
                    @Override
                    public void onSuccess() {
                        emitter.onSuccess(channel.getStatus() == Channel.ChannelStatus.JOINED);
                        moveListenerTo(channel);
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        Exception exception = new Exception(errorInfo.getMessage());
                        emitter.onError(exception);
                    }
                });
            }
        });
    }

    public Channel getCurrentChannel() {
        Timber.i("getCurrentChannel");

        return currentChannel;
    }

    /**
     * False when no channel is current, otherwise true only for JOINED status.
     */
    public boolean isChannelJoined() {
        Timber.i("isChannelJoined");
        if (currentChannel == null)
            return false;

        return (currentChannel.getStatus() == Channel.ChannelStatus.JOINED);
    }

    /**
     * Stored for channels fetched or joined later and also attached to the current one at once, in
     * place of the listener set before.
     */
    public void setChannelListener(ChannelListener channelListener) {
        if (currentChannel != null && this.channelListener != null) {
            currentChannel.removeListener(this.channelListener);
        }
        this.channelListener = channelListener;

        if (currentChannel != null) {
            moveListenerTo(currentChannel);
        }
    }

    /**
     * Makes the channel current, with the stored listener taken off the previous one and added to
     * this one once.
     */
    private void moveListenerTo(Channel channel) {
        if (currentChannel != null && channelListener != null) {
            currentChannel.removeListener(channelListener);
        }
        currentChannel = channel;
        if (channelListener != null) {
            currentChannel.removeListener(channelListener);
            currentChannel.addListener(channelListener);
        }
    }

    /**
     * Detaches the listener from the current channel, and forgets it if it is the stored one, so
     * channels fetched later are not given a listener that has gone away.
     */
    public void removeChannelListener(ChannelListener channelListener) {
        if (this.channelListener == channelListener) {
            this.channelListener = null;
        }

        if (currentChannel != null) {
            currentChannel.removeListener(channelListener);
        }
    }
}
