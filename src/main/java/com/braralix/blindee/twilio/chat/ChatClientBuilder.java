/*
 * Turns the asynchronous, callback-based creation of a chat client into a Single. The client is
 * built with a fixed region and the application context, and the SDK callback's success or error
 * completes the Single.
 */
package com.braralix.blindee.twilio.chat;

import android.content.Context;

import com.twilio.chat.CallbackListener;
import com.twilio.chat.ChatClient;
import com.twilio.chat.ErrorInfo;

import io.reactivex.Single;

public class ChatClientBuilder {

    private final Context context;

    public ChatClientBuilder(Context context) {
        this.context = context;
    }

    public Single<ChatClient> build(String token) {
        ChatClient.Properties properties = new ChatClient.Properties.Builder()
                .setRegion("us1")
                .createProperties();

        // Nothing is created until subscription, and each subscription starts a separate client
        // creation.
        return Single.create(emitter ->
                ChatClient.create(context.getApplicationContext(), token, properties, new CallbackListener<ChatClient>() {
            @Override
            public void onSuccess(ChatClient chatClient) {
                emitter.onSuccess(chatClient);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Only the error message text is kept; the rest of the error info is dropped.
                Exception exception = new Exception(errorInfo.getMessage());
                emitter.onError(exception);
            }
        }));
    }
}
