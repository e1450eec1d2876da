/*
 * A sign-in screen in which two text watchers keep the bound SignInModel's email-validity,
 * password-validity and error flags in step with what the user types. The sign-in button sends the
 * typed email, the password and the device language through UserManager.signIn on an IO thread and
 * observes the result on the main thread. A progress dialog is shown on subscribe and hidden on
 * success or error. A successful response stores the token, refreshes the Firebase token, logs a
 * login event and opens MainActivity as a fresh task. An unsuccessful response sets the model's
 * error flag, while thrown failures show a no-connection snackbar or are only logged.
 */
package com.braralix.blindee.gui.activities.sign

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivitySignInBinding
import com.braralix.blindee.databinding.models.SignInModel
import com.braralix.blindee.gui.activities.BaseAnimatedActivity
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.restore.RestoreActivity
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.analytics.AnalyticsUtil
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.UserSignResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import timber.log.Timber

class SignInActivity : BaseAnimatedActivity(), View.OnClickListener {
    private lateinit var mBinding: ActivitySignInBinding
    /**
     * Created on first access in onCreate, and its callbacks read mBinding, so it can only run
     * after setContentView has assigned the binding.
     */
    private val mEmailTextWatcher: TextWatcher by lazy {
        object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error left by a previous failed sign-in.
                mBinding.model?.isError?.set(false)
            }

            override fun afterTextChanged(changedText: Editable?) {
                if (Patterns.EMAIL_ADDRESS.matcher(changedText.toString()).matches()) {
                    mBinding.model?.isValidEmail?.set(true)
                } else {
                    mBinding.model?.isValidEmail?.set(false)
                }
            }
        }
    }
    private val mPasswordTextWatcher: TextWatcher by lazy {
        object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.model?.isError?.set(false)
            }

            override fun afterTextChanged(changedText: Editable?) {
                // Whitespace-only input such as "   " counts as blank, so isValidPassword becomes
                // false.
                if (!changedText.isNullOrBlank()) {
                    mBinding.model?.isValidPassword?.set(true)
                } else {
                    mBinding.model?.isValidPassword?.set(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)
        enableLayoutTransitionAnimations(mBinding.content)
        // The model is assigned before the watchers are attached so that their model?. calls have
        // a target once the user starts typing.
        mBinding.model = SignInModel()
        mBinding.editTextEmail.addTextChangedListener(mEmailTextWatcher)
        mBinding.editTextPassword.addTextChangedListener(mPasswordTextWatcher)
        mBinding.editTextEmail.requestFocus()
        mBinding.imageViewClose.setOnClickListener(this)
        mBinding.textViewForgotPassword.setOnClickListener(this)
        mBinding.buttonSignIn.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view or an unrecognised id matches no branch, and nothing happens.
        when (view?.id) {
            R.id.imageViewClose -> finish()
            R.id.textViewForgotPassword -> onForgotPassword()
            R.id.buttonSignIn -> onSignIn()
        }
    }

    private fun onSignIn() {
        // Clear error flag
        mBinding.model?.isError?.set(false)
        // Get progress dialog
        val progressDialog = ProgressDialog.getInstance()

        // The subscription is registered with the manager through addToDisposable rather than kept
        // in a field of the activity.
        UserManager.from(this).addToDisposable(UserManager.from(this)
                .signIn(
                        email = mBinding.editTextEmail.text.toString(),
                        password = mBinding.editTextPassword.text.toString(),
                        localization = Locale.getDefault().language
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // When getInstance returns null, no dialog is shown, but the sign-in request
                    // still proceeds.
                    progressDialog?.showProgress(this, getString(R.string.dialog_logging_in), false)
                }
                .doOnSuccess {
                    progressDialog?.hideProgress()
                }
                .doOnError {
                    progressDialog?.hideProgress()
                }
                .subscribe({
                    // Because of observeOn, this handler runs on the main thread and can touch
                    // views and the binding directly.
                    handleSignInResponse(it)
                }, {
                    handleError(it)
                })
        )
    }

    /**
     * Handle sign in request response
     */
    private fun handleSignInResponse(response: UserSignResponse) {
        // A response that is delivered with isSuccess false is shown only through the model's
        // error flag, with no snackbar.
        if (response.isSuccess) {
            // Save token
            Settings.saveToken(response.token)
            // Refresh Firebase user token
            UserManager.from(this).refreshFirebaseToken()
                    .subscribe({}, { throwable -> Timber.e(throwable) })

            // Analytics
            AnalyticsUtil.logEventLogin(this, "email")
            // Start main screen
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes this activity and everything beneath it,
            // so pressing Back in MainActivity does not return to sign-in.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            mBinding.model?.isError?.set(true)
        }
    }

    /**
     * Handle errors
     */
    private fun handleError(throwable: Throwable) {
        // Only connectivity failures are shown to the user; any other throwable is logged and the
        // screen stays as it was.
        if (throwable is NoConnectivityException) {
            Snackbar.make(mBinding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_LONG).show()

        } else {
            Timber.e(throwable)
        }
    }

    private fun onForgotPassword() {
        // RestoreActivity is opened on top of this screen, which is not finished and stays beneath
        // it.
        startActivity(Intent(this, RestoreActivity::class.java))
    }
}
