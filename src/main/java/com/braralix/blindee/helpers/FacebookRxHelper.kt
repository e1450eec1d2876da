/*
 * Wraps the Facebook SDK login and the Graph "me" request as RxJava Singles. loginWithFacebook
 * registers a callback on the given CallbackManager and starts a web-only login. When the login
 * succeeds, it chains into getDataFromFacebook and passes that Single's result or error to its own
 * emitter. getDataFromFacebook reads the current access token, asks for a fixed set of profile
 * fields and parses the JSON reply with Gson into FacebookUserInfo. The login callbacks fire only
 * when the SDK delivers the result through that same CallbackManager.
 */
package com.braralix.blindee.helpers

import android.app.Activity
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.braralix.blindee.exceptions.FacebookCancelException
import com.braralix.network.models.FacebookUserInfo
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import java.io.StringReader
import timber.log.Timber

object FacebookRxHelper {

    /**
     * Holds the Graph request subscriptions started from login callbacks; because the helper is an
     * object, every call of loginWithFacebook shares this one container.
     */
    val disposable = CompositeDisposable()

    /**
     * получаем данные с фейсбуки.
     * @param activity - активити из которой производится логин
     * @param callbackManager - [CallbackManager] фейсбука
     * @return [Single] [FacebookUserInfo]
     */
    fun loginWithFacebook(activity: Activity, callbackManager: CallbackManager): Single<FacebookUserInfo> {
        // Nothing runs until subscription; each subscribe sets the login behavior, registers a
        // callback and starts a new login.
        return Single.create<FacebookUserInfo> { emitter ->

            LoginManager.getInstance().loginBehavior = LoginBehavior.WEB_ONLY

            // The callback is registered before logInWithReadPermissions, so a listener is already
            // in place when the result comes back.
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // A successful login only yields a token, so the Single finishes with the
                    // profile from the Graph request, which reads the access token this login has
                    // just set.
                    disposable.add(getDataFromFacebook()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe({ user ->
                                emitter.onSuccess(user)
                            }, { error ->
                                emitter.onError(error)
                            }))
                }

                override fun onCancel() {
                    // A cancel by the user is sent as a FacebookCancelException, so subscribers
                    // can tell it apart from a FacebookException raised by the SDK.
                    emitter.onError(FacebookCancelException())
                }

                override fun onError(exception: FacebookException) {
                    emitter.onError(exception)
                }
            })
            // Asks for the two read permissions that cover the id, name, email and picture fields
            // requested later.
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
        }
    }

    /**
     * получаем данные пользователя из фейсбука
     * @return [Single] [FacebookUserInfo]
     */
    fun getDataFromFacebook(): Single<FacebookUserInfo> {
        // The Single ends inside the request callback, which runs only once the asynchronous
        // request has completed.
        return Single.create { emitter ->
            val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { _, response ->
                val json: JsonReader

                try {
                    Timber.i("Response %s", response?.jsonObject.toString())
                    // The JSON object is turned back into text so that Gson can read it through a
                    // lenient JsonReader, which also accepts slightly malformed JSON.
                    json = JsonReader(StringReader(response?.jsonObject.toString()))
                    json.isLenient = true
                    val userInfo = Gson().fromJson<FacebookUserInfo>(json, FacebookUserInfo::class.java)

                    emitter.onSuccess(userInfo)
                    Timber.i("Login Id: %s", userInfo.id)
                    Timber.i("Login Email : %s", userInfo.email)
                    Timber.i("Login FirstName : %s", userInfo.firstName)
                    Timber.i("Login LastName : %s", userInfo.lastName)
                    // This line runs after onSuccess and fails if the profile picture or its info
                    // is absent; the catch below takes it, and a Single that has already ended
                    // ignores the error.
                    Timber.i("Login Picture URL: %s", userInfo.profilePicture.imageInfo.url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.tryOnError(e)
                }
            }
            val param = Bundle()
            // Selects the Graph fields that Gson maps into FacebookUserInfo; picture.type(large)
            // asks for the large version of the profile picture.
            param.putString("fields", "id, email, first_name, last_name, picture.type(large)")
            request.parameters = param
            // Returns at once; the result comes later through the callback above.
            request.executeAsync()
        }
    }
}
