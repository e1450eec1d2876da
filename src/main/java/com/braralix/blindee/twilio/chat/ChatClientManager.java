/*
 * Owns the chat client and an access manager that keeps its token current. The no-argument
 * connectClient fetches a token through the networking manager, saves it in settings, creates an
 * AccessManager for it, then builds the client through ChatClientBuilder and stores it. When the
 * AccessManager warns that the token will expire, a new token is fetched, saved and pushed to it.
 * Expiry, errors and updates are otherwise only printed to standard output. addClientListener and
 * shutdown do nothing until a client is stored.
 */
package com.braralix.blindee.twilio.chat;

import android.content.Context;
import android.widget.Toast;

import com.braralix.blindee.R;
import com.braralix.blindee.managers.network.SocialNetworkingManager;
import com.braralix.blindee.settings.Settings;
import com.braralix.network.net.exceptions.NoConnectivityException;
import com.twilio.accessmanager.AccessManager;
import com.twilio.chat.ChatClient;
import com.twilio.chat.ChatClientListener;

import io.reactivex.Single;

import timber.log.Timber;

public class ChatClientManager implements AccessManager.Listener, AccessManager.TokenUpdateListener {

    private ChatClient chatClient;
    private AccessManager accessManager;
    private final ChatClientBuilder chatClientBuilder;
    private final SocialNetworkingManager socialNetworkingManager;

    private Context context;

    public ChatClientManager(Context context) {
        this.context = context;
        chatClientBuilder = new ChatClientBuilder(context);
        socialNetworkingManager = SocialNetworkingManager.from(context);
    }

    /**
     * A listener added before a client is stored is dropped, not queued for later.
     */
    public void addClientListener(ChatClientListener clientListener) {
        if (chatClient != null) {
            chatClient.addListener(clientListener);
        }
    }

    public ChatClient getChatClient() {
        return chatClient;
    }

    public void setChatClient(ChatClient chatClient) {
        this.chatClient = chatClient;
    }

    /**
     * The access manager is created at once, but the client is built only on subscription and is
     * not stored here, so setChatClient is needed before getChatClient or addClientListener can
     * see it.
     */
    public Single<ChatClient> connectClient(String token) {
        createAccessManager(token);
        return buildClient(token);
    }

    /**
     * Fetches a fresh token, saves it, then builds and stores the client. If the response is not a
     * success, or any step fails, the Single fails with that error.
     */
    public Single<ChatClient> connectClient() {
        // Both subscriptions go into the networking manager's disposable container, so disposing
        // that cancels the token request or the client build. tryOnError drops an error that
        // arrives after the Single is disposed instead of passing it to the global handler.
        return Single.create(emitter -> socialNetworkingManager.addToDisposable(
                socialNetworkingManager.createAccessToken().subscribe(response -> {

                    if (response.isSuccess()) {
                        Settings.saveTwilioAccessToken(response.getTwilioToken());
                        createAccessManager(response.getTwilioToken());
                        socialNetworkingManager.addToDisposable(buildClient(response.getTwilioToken()).subscribe(chatClient -> {
                            // Stored before emitting, so subscribers can call getChatClient right
                            // away.
                            this.chatClient = chatClient;
                            emitter.onSuccess(chatClient);
                        }, emitter::tryOnError));
                    } else {
                        emitter.tryOnError(new Exception(response.getDescription()));
                    }
                }, emitter::tryOnError)));
    }

    private Single<ChatClient> buildClient(String token) {
        return chatClientBuilder.build(token);
    }

    /**
     * Each call replaces the previous access manager; this instance serves as both its listener
     * and its token-update listener.
     */
    private void createAccessManager(String token) {
        accessManager = new AccessManager(token, this);
        accessManager.addTokenUpdateListener(this);
    }

    @Override
    public void onTokenWillExpire(AccessManager accessManager) {
        // When the response is not a success, nothing is saved or updated. Errors thrown by the
        // request go to handleError.
        socialNetworkingManager.addToDisposable(
                socialNetworkingManager.createAccessToken().subscribe(response -> {
                    if (response.isSuccess()) {
                        Settings.saveTwilioAccessToken(response.getTwilioToken());
                        // Updates the field, which holds the most recently created access manager,
                        // not necessarily the one passed to this callback.
                        this.accessManager.updateToken(response.getTwilioToken());
                    }
        }, this::handleError));
    }

    @Override
    public void onTokenExpired(AccessManager accessManager) {
        System.out.println("token expired.");
    }

    @Override
    public void onError(AccessManager accessManager, String error) {
        System.out.println("token error: " + error);
    }

    /**
     * A connectivity failure is shown to the user as a short toast; any other error is only
     * logged.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof NoConnectivityException) {
            Toast.makeText(context, context.getString(R.string.error_no_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            Timber.e(throwable);
        }
    }

    @Override
    public void onTokenUpdated(String token) {
        System.out.println("token updated.");
    }

    public void shutdown() {
        if (chatClient != null) {
            chatClient.shutdown();
        }
    }
}
