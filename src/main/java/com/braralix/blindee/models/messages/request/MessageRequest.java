/*
 * Models a chat message that carries a friendship or visibility request and its answer, kept in
 * the message body as "command=state", for example "#friendshipRequest=waiting". setMessage parses
 * an incoming body into mRequestType and requestState. generateMessageOptions and updateMessage
 * build the same body back from those two fields through getCommand and getRequestState. accept
 * and decline first call the optional OnRequestCallback, then set the observable state, then
 * rewrite the body of the attached Twilio message.
 */
package com.braralix.blindee.models.messages.request;

import androidx.databinding.ObservableField;

import com.braralix.blindee.models.messages.Message;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.StatusListener;

import timber.log.Timber;

/**
 * Basic request message (friendship or visibility request)
 */
public abstract class MessageRequest extends Message {

    /**
     * Observable so that observers are notified whenever accept, decline or a parsed body changes
     * the state.
     */
    public ObservableField<RequestState> requestState;
    /**
     * Holds FRIEND_MESSAGE_REQUEST or VISIBILITY_MESSAGE_REQUEST; any other value makes getCommand
     * fall back to "#request".
     */
    public int mRequestType;

    /**
     * Code returned by getType, distinct from the 101 that MessageText reports.
     */
    public static final int MESSAGE_REQUEST_TYPE = 120;
    public static final int FRIEND_MESSAGE_REQUEST = 0;
    public static final int VISIBILITY_MESSAGE_REQUEST = 1;

    private OnRequestCallback mOnRequestCallback;

    public MessageRequest() {
        super();

        // A new request starts as a waiting friendship request until setMessage or the setters
        // change it.
        this.requestState = new ObservableField<>(RequestState.IN_PROGRESS);
        this.mRequestType = FRIEND_MESSAGE_REQUEST;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }

    /**
     * Parses the state word of a message body and sets requestState; an unrecognised word leaves
     * the state unchanged.
     */
    public void setRequestState(String state) {
        // The state must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (state) {
            case "waiting":
                requestState.set(RequestState.IN_PROGRESS);
                break;
            case "accepted":
                requestState.set(RequestState.ACCEPT);
                break;
            case "denied":
                requestState.set(RequestState.DECLINE);
                break;
        }
    }

    @Override
    public int getType() {
        return MESSAGE_REQUEST_TYPE;
    }

    /**
     * The callback runs before the state changes, so a callback that reads requestState still sees
     * the previous value.
     */
    public void decline() {
        if (mOnRequestCallback != null) mOnRequestCallback.onDecline();
        this.requestState.set(RequestState.DECLINE);

        // For a visibility request this writes the body "#blurRequest=denied".
        updateMessage();
    }

    public void accept() {
        if (mOnRequestCallback != null) mOnRequestCallback.onAccept();
        this.requestState.set(RequestState.ACCEPT);

        updateMessage();
    }

    public OnRequestCallback getOnRequestCallback() {
        return mOnRequestCallback;
    }

    public void setOnRequestCallback(OnRequestCallback onRequestCallback) {
        mOnRequestCallback = onRequestCallback;
    }

    /**
     * Method updates message by request state
     */
    private void updateMessage() {
        // With no Twilio message attached, only the local state changes. The update is
        // asynchronous, and its result is only logged.
        if (getTwilioMessage() != null)
            getTwilioMessage().updateMessageBody(String.format("%s=%s", getCommand(), getRequestState()),
                    new StatusListener() {
                        @Override
                        public void onSuccess() {
                            Timber.i("Message updated: " + String.format("%s=%s", getCommand(), getRequestState()));
                        }

                        @Override
                        public void onError(ErrorInfo errorInfo) {
                            Timber.e(errorInfo.getMessage());
                        }
                    });
    }

    public void setMessage(String body) {
        // Splitting "#blurRequest=accepted" gives "#blurRequest" and "accepted". A body without
        // "=" yields one element, so split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = body.split("=");
        setCommand(split[0]);
        setRequestState(split[1]);
    }

    private String getCommand() {
        // Inverse of setCommand: maps the numeric type back to the command word written into the
        // body.
        switch (mRequestType) {
            case FRIEND_MESSAGE_REQUEST:
                return "#friendshipRequest";
            case VISIBILITY_MESSAGE_REQUEST:
                return "#blurRequest";
        }

        return "#request";
    }

    public void setCommand(String command) {
        // An unrecognised command leaves mRequestType unchanged.
        switch (command) {
            case "#friendshipRequest":
                mRequestType = FRIEND_MESSAGE_REQUEST;
                break;
            case "#blurRequest":
                mRequestType = VISIBILITY_MESSAGE_REQUEST;
                break;
        }
    }

    /**
     * Any state other than ACCEPT or DECLINE, including null, is written as "waiting", the inverse
     * of setRequestState(String).
     */
    private String getRequestState() {
        if (requestState != null && requestState.get() != null)
            switch (requestState.get()) {
                case ACCEPT:
                    return "accepted";
                case DECLINE:
                    return "denied";
            }

        return "waiting";
    }

    @Override
    public com.twilio.chat.Message.Options generateMessageOptions() {
        // Builds the body for a newly sent request in the same "command=state" form that
        // setMessage parses.
        return com.twilio.chat.Message.options().withBody(String.format("%s=%s", getCommand(), getRequestState()));
    }

    /**
     * Callback for some methods to fix state of request
     */
    public interface OnRequestCallback {
        void onAccept();

        void onDecline();
    }

    /**
     * Enum to define request state. By default the state is IN_PROGRESS
     */
    public enum RequestState {
        IN_PROGRESS, ACCEPT, DECLINE
    }
}
