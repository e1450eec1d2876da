/*
 * Base class for network managers. It holds a Context and hands out an ApiService that RestClient
 * builds from the saved token. It collects RxJava disposables in one CompositeDisposable and wraps
 * the Firebase Messaging token lookup in a Single. Subclasses build on these pieces and can
 * override getAccessToken to change which token the service gets.
 */
package com.braralix.blindee.managers.network;

import android.content.Context;

import com.braralix.blindee.settings.Settings;
import com.braralix.network.net.api.ApiService;
import com.braralix.network.net.rest.RestClient;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public abstract class NetworkManager {

    protected final Context mContext;
    private final CompositeDisposable mCompositeDisposable;

    public NetworkManager(Context context) {
        mContext = context;
        mCompositeDisposable = new CompositeDisposable();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Asks RestClient for a service on every call, passing the token that getAccessToken reads at
     * that moment, so an override of getAccessToken changes the token used.
     */
    public ApiService getApiService() {
        return RestClient.getInstance(mContext, getAccessToken());
    }

    protected String getAccessToken() {
        Timber.i("Token manager: token requested");
        return Settings.getToken();
    }

    /**
     * A null array and null elements are skipped; every other disposable joins the shared
     * composite.
     */
    public void addToDisposable(Disposable... disposables) {
        if (disposables != null && disposables.length > 0) {
            for (Disposable disposable : disposables) {
                if (disposable != null) {
                    mCompositeDisposable.add(disposable);
                }
            }
        }
    }

    /**
     * Subscribing starts the token lookup on an io thread, and the token is delivered on an io
     * thread too, so callers that touch views must switch threads themselves.
     */
    protected Single<String> generateDeviceToken() {
        // The emitter ends with the token, or with the error when the token task fails.
        return Single.create((SingleOnSubscribe<String>) emitter -> FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            Timber.d("FCM onGetToken: %s", token);
            emitter.onSuccess(token);
        }).addOnFailureListener(emitter::tryOnError)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * Returns the same device token Single; there is no separate source for this token.
     */
    protected Single<String> generateVoipApnsToken() {
        return generateDeviceToken();
    }
}
