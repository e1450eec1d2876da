/*
 * Builds one Retrofit ApiService and caches it in a static field, using Gson for bodies and
 * RxJava2 call adapters. The service runs over an OkHttp client whose interceptors check
 * connectivity, attach the bearer token and log traffic. getInstance compares the requested token
 * with the one getOkHttpClient recorded and reuses the cached service while they match, so callers
 * share one client per token.
 */
package com.braralix.network.net.rest;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.braralix.network.net.api.ApiService;
import com.braralix.network.net.interceptor.NetworkConnectionInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    private static ApiService currentApiService;
    private static String mToken;

    /**
     * Passes a null token, so a service cached for a real token is replaced by a token-less one.
     */
    public static ApiService getInstance(Context context) {
        return getInstance(context, null);
    }

    // Rebuilds the service when none exists yet or the token has changed
    public static synchronized ApiService getInstance(Context context, String token) {
        if (currentApiService == null || !Objects.equals(mToken,token)) {
            currentApiService = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory
                            .create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(ServerAddress.url("https://backend.example/api/"))
                    .client(getOkHttpClient(context, token))
                    .build()
                    .create(ApiService.class);
        }
        return currentApiService;
    }


    protected static OkHttpClient getOkHttpClient(Context context) {
        return getOkHttpClient(context, null);
    }

    /**
     * Bodies are logged only by a debuggable build, and the Authorization header is redacted, so
     * BODY logging never prints the bearer token.
     */
    protected static OkHttpClient getOkHttpClient(Context context, String token) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // A null context counts as not debuggable, so nothing is logged.
        boolean debuggable = context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.level(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        httpLoggingInterceptor.redactHeader("Authorization");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The connectivity interceptor needs a context for ConnectivityManager, so without one
        // neither the connection check nor the Authorization header is added and mToken keeps its
        // old value.
        if (context != null) {
            mToken = token;
            builder.addInterceptor(new NetworkConnectionInterceptor(context, token));
        }

        // Added after the token interceptor, the logger sees requests with the Authorization
        // header already set; connects time out after 10 s, reads after 20 s.
        builder.addInterceptor(httpLoggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true);


        return builder.build();
    }
}
