/*
 * Drives the multi-step sign-up screens: nextStep asks SignUpFragmentsHelper for the next step and
 * pushes it, or, when none is left, onSignUp sends the shared SignUpModel to UserManager. The
 * answer is handled on the main thread. A successful response stores the token, enables push
 * notifications, logs analytics and restarts at MainActivity. A failed response shows a toast, and
 * a thrown error shows a snackbar. onSignUp sets appContext before subscribing, which the response
 * handlers depend on.
 */
package com.braralix.blindee.gui.fragments.registration

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.braralix.blindee.R
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.blindee.helpers.SignUpFragmentsHelper
import com.braralix.blindee.managers.network.SettingsManager
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.analytics.AnalyticsParams
import com.braralix.blindee.utils.analytics.AnalyticsUtil
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.UserSignResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * The same model object drives both the choice of the next step and the final request, so what
 * each step writes into it reaches the server.
 */
abstract class BaseSignUpStepFragment (protected val mModel: SignUpModel) : BaseFragment() {

    /**
     * The answer may come after this step has left the screen (Back, rotation), so it is handled
     * with the application's context.
     */
    private lateinit var appContext: Context

    protected fun nextStep() {
        val fragment = SignUpFragmentsHelper.getNextSignUpStep(mModel)
        if (fragment != null) {
            // The step is added on top rather than replacing the current one, and goes on the back
            // stack, so Back returns to the previous step.
            parentFragmentManager.beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out)
                    .add(R.id.frameContainer, fragment, fragment.javaClass.simpleName)
                    .addToBackStack(fragment.javaClass.simpleName)
                    .commit()
        }
        // A null step means the model needs no more input, so sign-up is submitted instead.
        if (fragment == null) {
            onSignUp()
        }
    }

    protected fun onSignUp() {
        Timber.i(mModel.toString())
        // Captured here, before the request starts, because the handlers may run after this
        // fragment is detached.
        appContext = requireContext().applicationContext
        val progressDialog = ProgressDialog.getInstance()
        // A null or empty Facebook id selects email sign-up, and any other value selects Facebook
        // sign-in.
        val signUp = if (mModel.facebookUserId.isNullOrEmpty()) {
            UserManager.from(context).signUp(mModel)
        } else {
            //if sign up with facebook, use sign in
            UserManager.from(context).signInByFacebook(mModel)
        }

        // doOnSuccess and doOnError run before the subscribe callbacks, so the progress dialog is
        // hidden before any result is handled.
        UserManager.from(context).addToDisposable(signUp
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressDialog?.showProgress(requireContext(), getString(R.string.dialog_signing_up), false)
                }
                .doOnSuccess {
                    progressDialog?.hideProgress()
                }
                .doOnError {
                    progressDialog?.hideProgress()
                }
                .subscribe(this::handleSignUpResponse, this::handleError))
    }

    private fun handleSignUpResponse(response: UserSignResponse) {
        // A response with isSuccess false still arrives as a success, and its code and description
        // go into the toast.
        if (response.isSuccess) {
            saveInSettingsUserInfo(response)
            // Turn on all push notifications
            SettingsManager.from(appContext).updateUserPushNotifications(true)
            signUp()
        } else {
            Toast.makeText(appContext, "Error code: " + response.code + ". " + response.description, Toast.LENGTH_LONG).show()
        }
    }

    private fun signUp() {
        if (mModel.facebookUserId.isNullOrEmpty()) {
            AnalyticsUtil.logEventSignUp(appContext, method = AnalyticsParams.AUTH_METHOD_EMAIL)
        } else {
            AnalyticsUtil.logEventSignUp(appContext, method = AnalyticsParams.AUTH_METHOD_FACEBOOK)
        }
        AnalyticsUtil.logEventSearchGender(appContext, value = mModel.lookingToMeet?.name ?: "")
        val intent = Intent(appContext, MainActivity::class.java)
        // NEW_TASK is required when starting from an application context, and CLEAR_TASK drops the
        // sign-up screens from the task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        appContext.startActivity(intent)
    }

    private fun saveInSettingsUserInfo(response: UserSignResponse) {
        Settings.saveToken(response.token)
    }

    private fun handleError(error: Throwable) {
        // Missing connectivity is expected, so it is only shown and not logged.
        if (error !is NoConnectivityException) {
            Timber.e(error)
        }
        // A step that has left the screen has no view to show it in.
        view?.let { Snackbar.make(it, "${error.message}", Snackbar.LENGTH_LONG).show() }
    }
}
