/*
 * Lets the user change their password: three text fields share one watcher that enables the update
 * button only when the input passes local checks. Tapping the button sends the old and new
 * password through SettingsManager as an Rx request, with a non-cancelable progress dialog shown
 * while it runs. A successful response finishes the host activity, a rejected one shows the
 * server's description, and a request error shows a generic snackbar. mBinding must be set in
 * onCreateView before the watcher or the click handler runs.
 */
package com.braralix.blindee.gui.fragments.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentChangeSettingsPasswordBinding
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.blindee.gui.fragments.registration.steps.PasswordSignUpFragment
import com.braralix.blindee.managers.network.SettingsManager
import com.braralix.blindee.utils.extensions.showKeyboard
import com.braralix.network.net.response.SettingsResponse
import com.google.android.material.snackbar.Snackbar

import timber.log.Timber

class ChangeSettingsPasswordFragment : BaseFragment() {

    companion object {
        fun newInstance() = ChangeSettingsPasswordFragment()
    }

    private lateinit var mBinding: FragmentChangeSettingsPasswordBinding

    /**
     * Lazy, so one watcher instance is shared by all three fields and the check below runs
     * whichever field changed.
     */
    private val passwordTextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads all three fields instead of the edited Editable s. Example: old password
                // non-empty, new and confirm equal and at least PASSWORD_LENGTH characters gives
                // enabled; confirm differing by one character gives disabled.
                mBinding.buttonUpdate.isEnabled = mBinding.editTextOldPassword.text.isNotEmpty() &&
                        mBinding.editTextNewPassword.text.isNotEmpty() &&
                        mBinding.editTextNewPassword.text.length >= PasswordSignUpFragment.PASSWORD_LENGTH &&
                        mBinding.editTextNewPassword.text.toString() == mBinding.editTextNewPasswordConfirm.text.toString()
            }

            /**
             * Only the after-change callback matters; these two are empty because the interface
             * requires them.
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }

    // ----------------------------------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentChangeSettingsPasswordBinding.inflate(inflater, container, false).also {
            // Kept for later methods; being lateinit, any access before this point throws.
            mBinding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyboard and focus both go to the old password field, the first one to fill in.
        showKeyboard(mBinding.editTextOldPassword)
        mBinding.apply {
            editTextOldPassword.requestFocus()
            editTextOldPassword.setOnFocusChangeListener { _, hasFocus ->
                Timber.d("Focus: $hasFocus")
            }

            editTextOldPassword.addTextChangedListener(passwordTextWatcher)
            editTextNewPassword.addTextChangedListener(passwordTextWatcher)
            editTextNewPasswordConfirm.addTextChangedListener(passwordTextWatcher)

            buttonUpdate.setOnClickListener {
                onChangePassword()
            }
        }
    }

    // ----------------------------------------------------------------------------------------
    // Private methods
    // ----------------------------------------------------------------------------------------

    private fun onChangePassword() {
        // Can be null; every use goes through ?., so a missing dialog only skips the progress UI.
        val progressDialog = ProgressDialog.getInstance()

        // Update password
        SettingsManager.from(context).addToDisposable(
            SettingsManager.from(context)
                .updateUserPassword(
                    oldPassword = mBinding.editTextOldPassword.text.toString(),
                    password = mBinding.editTextNewPassword.text.toString()
                )
                .doOnSubscribe {
                    // Runs when the request is subscribed, and cancelable is false so the dialog
                    // cannot be dismissed mid-request.
                    progressDialog?.showProgress(
                        context = context,
                        message = getString(R.string.action_updating),
                        cancelable = false
                    )
                }
                .doOnSuccess {
                    // Hidden on success here and on error below, so the dialog never outlives the
                    // request.
                    progressDialog?.hideProgress()
                }
                .doOnError {
                    progressDialog?.hideProgress()
                }
                .subscribe(
                    { response ->
                        changePassword(response)
                    },
                    { e ->
                        Timber.i(e)
                        // A failed request is told to the user, who can try again.
                        Snackbar.make(mBinding.root, R.string.error_toast, Snackbar.LENGTH_LONG).show()
                    }
                )
        )
    }

    private fun changePassword(response: SettingsResponse) {
        // A response can arrive without error yet still report failure; isSuccess decides which
        // case applies.
        if (response.isSuccess) {
            // Closes the whole screen; if the fragment is detached, activity is null and nothing
            // happens.
            activity?.finish()
        } else {
            // The server's description text is shown unchanged.
            Snackbar.make(mBinding.root, response.description, Snackbar.LENGTH_LONG)
                .show()
        }
    }
}
