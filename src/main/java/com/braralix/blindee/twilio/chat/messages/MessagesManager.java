/*
 * Reads, sends and deletes messages of the channel that ChannelManager holds as current.
 * getLastMessages captures that channel's Messages object into a shared field and joins the
 * channel first if it is not joined. It then fetches the last messages and delivers them on the
 * main thread. fetchMessages, createMessage and deleteMessage all work on that captured field, so
 * getLastMessages has to run for the current channel before they can work. One shared instance is
 * reached through getInstance.
 */
package com.braralix.blindee.twilio.chat.messages;

import com.braralix.blindee.twilio.chat.channels.ChannelManager;
import com.twilio.chat.CallbackListener;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.Message;
import com.twilio.chat.Messages;
import com.twilio.chat.StatusListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class MessagesManager {

    private final static MessagesManager sharedManager = new MessagesManager();

    /**
     * Set only in getLastMessages. It keeps pointing at the earlier channel's messages after the
     * current channel changes, until getLastMessages runs again.
     */
    private Messages messages;

    public static CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The same singleton other code gets from ChannelManager.getInstance, so both managers see one
     * current channel.
     */
    private final static ChannelManager channelManager = ChannelManager.getInstance();

    private MessagesManager() {
    }

    public static MessagesManager getInstance() {
        return sharedManager;
    }

    public Single<List<Message>> getLastMessages(int count) {
        // Needs a current channel, set by ChannelManager's getChannel or joinToChannel. It is read
        // when the method is called, not on subscription.
        messages = channelManager.getCurrentChannel().getMessages();
        Timber.i("Messages getLastMessages: %s", messages);
        Timber.i("CurrentChannel getLastMessages: %s", channelManager.getCurrentChannel());
        // Join status is checked once, at call time, not when the returned Single is subscribed.
        if (channelManager.isChannelJoined()) {
            return fetchMessages(count)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return channelManager.joinToChannel(channelManager.getCurrentChannel())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(joined -> {
                        if (joined) {
                            return fetchMessages(count)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        } else {
                            return null;
                        }
                    });
        }
    }

    /**
     * Uses the Messages object captured by getLastMessages; while that is null the Single fails.
     */
    public Single<List<Message>> fetchMessages(int count) {
        // Each subscription sends a new request, and the messages field is read at subscription
        // time.
        return Single.create(emitter -> {
            Timber.i("Messages: %s", messages);
            if (messages != null) {
                Timber.i("fetchMessages");
                messages.getLastMessages(count, new CallbackListener<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        Timber.i("Messages: %s", messages);
                        emitter.onSuccess(messages);
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        Exception exception = new Exception(errorInfo.getMessage());
                        emitter.onError(exception);
                    }
                });
            } else {
                // tryOnError drops this error if the subscriber has already disposed, rather than
                // passing it to the global handler.
                emitter.tryOnError(new Exception("No channel messages to read"));
            }
        });
    }

    public void deleteMessage(com.braralix.blindee.models.messages.Message message) {
        // Unwraps the app's message model to the SDK message it carries.
        deleteMessage(message.getTwilioMessage());
    }

    /**
     * Fire-and-forget: the result is subscribed to and discarded, so failures are only logged and
     * not reported to any caller.
     */
    private void deleteMessage(Message message) {
        // Uses the captured messages field of the channel that was current when getLastMessages
        // last ran.
        Single.<Boolean>create(emitter -> messages.removeMessage(message, new StatusListener() {
                    @Override
                    public void onSuccess() {
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        super.onError(errorInfo);
                        Exception exception = new Exception(errorInfo.getMessage());
                        emitter.onError(exception);
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(removed -> { }, throwable -> Timber.e(throwable));
    }

    /**
     * Fire-and-forget send with no result or error handling by the caller; a failure is only
     * logged.
     */
    public void sendMessage(com.braralix.blindee.models.messages.Message message) {
        createMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> { }, throwable -> Timber.e(throwable));
    }

    /**
     * Options are built when the Single is created, not on subscribe. If there are no messages or
     * no options, it logs and fails.
     */
    public Single<Message> createMessage(com.braralix.blindee.models.messages.Message message) {
        // Options are generated once here, so resubscribing to the same Single sends the same
        // options.
        Message.Options options = message.generateMessageOptions();
        return Single.create(emitter -> {
            if (messages != null && options != null) {
                messages.sendMessage(options, new CallbackListener<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        emitter.onSuccess(message);
                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {
                        Exception exception = new Exception(errorInfo.getMessage());
                        emitter.onError(exception);
                    }
                });
            } else {
                // Logs which of the two inputs was missing before the Single fails.
                Timber.i("Messages: " + messages + " MessageOptions: " + options);
                emitter.tryOnError(new Exception("No channel messages or message options to send"));
            }
        });
    }
}
