/*
 * Runs before each OkHttp call and fails fast with NoConnectivityException when the device reports
 * no connected network. Otherwise it adds a bearer Authorization header built from the
 * constructor's token, unless the request is a POST to one of the exempt paths or the token is
 * null or empty. isConnected and pathNeedToken feed intercept, which then passes the request down
 * the chain.
 */
package com.braralix.network.net.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.braralix.network.net.exceptions.NoConnectivityException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class NetworkConnectionInterceptor implements Interceptor {
    /**
     * Compared case-insensitively against the whole encoded path; only POST requests to these skip
     * the header.
     */
    private static String[] pathsWithoutToken = new String[] {"signup", "auth", "auth-facebook", "check-attributes"};
    private static String POST = "post";

    private Context mContext;
    private String mToken;

    public NetworkConnectionInterceptor(Context context) {
        mContext = context;
    }

    public NetworkConnectionInterceptor(Context context, String token) {
        this(context);
        mToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        if (!isConnected()) {
            throw new NoConnectivityException();
        }
        Request original = chain.request();

        if (pathNeedToken(original)) {

            // Logs only whether a token exists, never its value.
            Timber.d("token present: %b", mToken != null && !mToken.isEmpty());

            if (mToken != null && !mToken.isEmpty()) {
                Request.Builder builder = original.newBuilder()
                        .addHeader("Authorization", String.format("Bearer %s", mToken));

                Request request = builder.build();


                return chain.proceed(request);
            }
        }

        // Reached for exempt requests and for a missing or empty token; the request goes on
        // without an Authorization header.
        return chain.proceed(chain.request().newBuilder().build());
    }

    public boolean isConnected() {

        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

         NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;

        return (activeNetwork != null && activeNetwork.isConnected());
    }


    protected boolean pathNeedToken(Request original) {
        boolean tokenNeeded = true;
        for (String path: pathsWithoutToken) {
            if (original.url().encodedPath().equalsIgnoreCase(path) && original.method().equalsIgnoreCase(POST)) {
                tokenNeeded = false;
            }
        }

        return tokenNeeded;
    }

}
