/*
 * Wraps application-wide Android resource lookups and a network reachability check. Every lookup
 * goes through a context captured from Hushhh when the object is first used, so callers need no
 * Context of their own. The one format-string helper formats with the device's default locale. The
 * reachability check is a cold Single that does its work on the io scheduler and delivers its
 * result on the main thread.
 */
package com.braralix.blindee.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.braralix.blindee.Hushhh
import com.braralix.network.net.rest.ServerAddress

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale

object Utils {

    /**
     * Captured once at object initialisation, so Hushhh.onCreate must already have run before Utils
     * is first touched.
     */
    private val appContext: Context = Hushhh.getContext()
    /**
     * Public, unlike appContext, and read from the same application context at the same moment.
     */
    val appRes: Resources = Hushhh.getContext().resources

    /**
     * The string resource is the format pattern, so placeholders such as %1$s or %d in it are
     * filled from params using the default locale's digits and separators.
     */
    fun getString(source: Int, vararg params: Any): String =
        String.format(Locale.getDefault(), appRes.getString(source), *params)

    fun getString(source: Int): String =
        appRes.getString(source)

    fun getDrawable(source: Int): Drawable? =
        ContextCompat.getDrawable(appContext, source)

    fun getColor(source: Int): Int =
        ContextCompat.getColor(appContext, source)

    /**
     * Returns whole pixels with the fraction dropped, so a dimension worth 10.7px comes back as
     * 10.
     */
    fun getDimens(source: Int): Int =
        appRes.getDimensionPixelOffset(source)

    fun getColorStateList(source: Int): ColorStateList? =
        ContextCompat.getColorStateList(appContext, source)

    fun getColorStateList(context: Context, source: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, source)

    /**
     * Nothing runs until subscribed, and each subscription opens a fresh socket.
     */
    fun hasInternetConnection(): Single<Boolean> =
        Single.fromCallable{
            try {
                // The connect attempt gives up after this many milliseconds and throws, and the
                // catch below turns that into false.
                val timeoutMs = 1500
                val sock = Socket()
                val sockaddr = ServerAddress.socket("8.8.8.8", 53)

                sock.connect(sockaddr, timeoutMs)
                sock.close()

                // Reaching here means a TCP connection to port 53 succeeded. Only IOException maps
                // to false, and any other throwable reaches the subscriber as an error.
                true
            } catch (e: IOException) {
                false
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
