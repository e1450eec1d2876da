/*
 * Takes a new password, typed twice, for an account named by the e-mail and code in a
 * RestoreModel, sends a reset request and, if it succeeds, signs in with the same e-mail and the
 * new password. The flow runs from the continue button to resetPassword, then
 * handleResetPasswordResponse, then onSignIn, then handleSignInResponse, and any stream error goes
 * to handleError. A shared TextWatcher keeps the model's isValidPassword and isError flags current
 * while the user types. Both requests are handed to UserManager's addToDisposable, and each shows
 * a progress dialog while it runs.
 */
package com.braralix.blindee.gui.fragments.restore.steps

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentRestorePasswordBinding
import com.braralix.blindee.databinding.models.RestoreModel
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.sign.SignInActivity
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.blindee.gui.fragments.registration.steps.PasswordSignUpFragment
import com.braralix.blindee.managers.network.UserManager
import com.braralix.blindee.settings.Settings
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.BaseApiResponse
import com.braralix.network.net.response.UserSignResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import timber.log.Timber

/**
 * The model is passed in the constructor, which keeps its e-mail and code in the arguments, so a
 * fragment that the system recreates gets a model with the same e-mail and code.
 */
class RestorePasswordFragment() : BaseFragment() {

    /**
     * Assigned in onCreateView, and every other member reads it, so nothing here works before the
     * view exists.
     */
    private lateinit var mBinding: FragmentRestorePasswordBinding

    /**
     * Set by the secondary constructor or rebuilt in init. The private setter stops outside code
     * from replacing it.
     */
    lateinit var model: RestoreModel
        private set

    constructor(model: RestoreModel) : this() {
        this.model = model
        // Only the e-mail and the code go into the arguments, so a password typed earlier is not
        // part of them.
        arguments = bundleOf(ARG_EMAIL to model.email, ARG_CODE to model.code)
    }

    companion object {
        private const val ARG_EMAIL = "email"
        private const val ARG_CODE = "code"

        fun newInstance(model: RestoreModel): RestorePasswordFragment {
            return RestorePasswordFragment(model)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent leaves attaching the root to the fragment manager.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restore_password, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    private fun init() {
        // The isInitialized check rebuilds the model only when the no-argument constructor was
        // used, as after the system recreates the fragment.
        if (!::model.isInitialized) model = requireArguments().let { RestoreModel(it.getString(ARG_EMAIL), it.getString(ARG_CODE)) }
        mBinding.model = model

        // Either field changing checks the pair again.
        mBinding.editTextPassword.addTextChangedListener(mPasswordTextWatcher)
        mBinding.editTextPasswordConfirm.addTextChangedListener(mPasswordTextWatcher)
        mBinding.editTextPassword.requestFocus()

        mBinding.buttonContinue.setOnClickListener {
            resetPassword()
        }

        mBinding.imageViewClose.setOnClickListener {
            // When the fragment is detached, activity is null and the click does nothing.
            activity?.onBackPressed()
        }
    }

    // Password is valid once the confirmation has at least 8 characters and matches the password field
    private val mPasswordTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(changedText: Editable?) {
                // Reads both fields from the views instead of using changedText, because either
                // field may have fired. For example, with the password "abcdefgh", a confirmation
                // of "abcdefg" gives false, and typing the final "h" gives true if the length
                // reaches the minimum.
                val confirmation = mBinding.editTextPasswordConfirm.editableText.toString()
                mBinding.model?.run {
                    isValidPassword.set(confirmation.length >= PasswordSignUpFragment.PASSWORD_LENGTH
                            && confirmation == mBinding.editTextPassword.editableText.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            /**
             * Clears isError on every keystroke, so a failed reset's error state goes away as soon
             * as the user edits.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.model?.run {
                    isError.set(false)
                }
            }
        }
    }

    private fun resetPassword() {
        // Every call on the dialog goes through ?., so a null instance just skips the progress
        // display.
        val dialog = ProgressDialog.getInstance()
        // Missing model fields are sent as empty strings. Results are observed on the main thread
        // because the handlers touch views, and doOnSuccess and doOnError hide the dialog before
        // the subscriber's handler runs.
        UserManager.from(context)
            .addToDisposable(
                UserManager.from(context)
                    .resetPassword(
                        mBinding.model?.email ?: "",
                        mBinding.model?.code ?: "",
                        mBinding.model?.password ?: ""
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        dialog?.showProgress(requireContext(),
                            getString(R.string.dialog_checking_code), false)
                    }
                    .doOnSuccess {
                        dialog?.hideProgress()
                    }
                    .doOnError { dialog?.hideProgress() }
                    .subscribe(
                        this::handleResetPasswordResponse,
                        this::handleError
                    )
            )
    }

    private fun handleResetPasswordResponse(response: BaseApiResponse) {
        if (response.isSuccess) {
            // Signs in right away with the e-mail and the newly set password.
            onSignIn()
        } else {
            mBinding.model?.run {
                // Marks the model as failed, then logs and shows the server's description.
                isError.set(true)
            }
            Timber.i("Code: ${response.code}, Description: ${response.description}")
            Snackbar.make(mBinding.root, response.description, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun handleError(error: Throwable) {
        // Only lost connectivity is shown to the user, and other errors are only logged. The
        // dialog has already been hidden by doOnError.
        if (error is NoConnectivityException)
            Snackbar.make(mBinding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_LONG).show()
        else
            Timber.e(error)
    }

    private fun onSignIn() {
        mBinding.model?.run {
            isError.set(false)
        }

        val dialog = ProgressDialog.getInstance()
        UserManager.from(context)
            .addToDisposable(
                UserManager.from(context)
                    .signIn(
                        mBinding.model?.email ?: "",
                        mBinding.model?.password ?: "",
                        Locale.getDefault().language
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { dialog?.showProgress(context, getString(R.string.dialog_logging_in), false) }
                    .doOnSuccess { dialog?.hideProgress() }
                    .doOnError { dialog?.hideProgress() }
                    .subscribe(
                        this::handleSignInResponse,
                        this::handleError
                    )
            )
    }

    private fun handleSignInResponse(response: UserSignResponse) {
        val intent = if (response.isSuccess) {
            // Stores the token before asking for the Firebase token refresh. That refresh is not
            // added to the disposable container, and its errors are only logged.
            Settings.saveToken(response.token)

            UserManager.from(context)
                .refreshFirebaseToken()
                .subscribe({ }, { Timber.e(it) })

            Intent(requireContext(), MainActivity::class.java)
        } else {
            // A failed sign-in still leaves the password reset, so the user is sent to the sign-in
            // screen.
            Intent(requireContext(), SignInActivity::class.java)
        }
        // CLEAR_TASK together with NEW_TASK drops the current task, so the restore screens are not
        // left on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
