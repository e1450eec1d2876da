/*
 * Collects the user's email for a sign-up step and checks it with the server before moving on.
 * When the view is created, the email field takes focus and the keyboard is requested. A text
 * watcher enables continue only while the text looks like an email address. Continue sends the
 * address to UserManager.validateEmail behind a progress dialog and hands the reply to
 * handleValidateEmailResponse or handleError on the main thread. Only an accepted reply stores the
 * email in mModel and calls nextStep.
 */
package com.braralix.blindee.gui.fragments.registration.steps

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentEmailSignUpBinding
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.registration.BaseSignUpStepFragment
import com.braralix.blindee.managers.network.UserManager
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.BaseApiResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class EmailSignUpFragment(mModel: SignUpModel) : BaseSignUpStepFragment(mModel), View.OnClickListener {
    private lateinit var mBinding: FragmentEmailSignUpBinding

    /**
     * Builds the step around a new, empty SignUpModel rather than a model passed in, as
     * getInstance does.
     */
    constructor() : this(SignUpModel())


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_email_sign_up,
            container,
            false
        )

        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus comes first because showSoftInput only opens the keyboard for a view that has
        // focus.
        mBinding.editTextEmail.requestFocus()
        showKeyboard()

        mBinding.editTextEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(changedText: Editable?) {
                mBinding.buttonContinue.isEnabled = Patterns.EMAIL_ADDRESS.matcher(changedText.toString()).matches()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding.imageViewClose.setOnClickListener(this)
        mBinding.buttonContinue.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewClose -> {
                activity?.onBackPressed()
            }
            R.id.buttonContinue -> {
                onNextStep()
            }
        }
    }

    private fun onNextStep() {
        val progressDialog = ProgressDialog.getInstance()

        mBinding.editTextEmail.clearFocus()
        hideKeyboard()

        UserManager.from(context).apply {
            this.addToDisposable(
                UserManager.from(context).validateEmail(mBinding.editTextEmail.text.toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // doOnSubscribe fires when subscribe is called, here from the click, so
                        // the dialog appears before the request completes.
                        progressDialog?.showProgress(requireContext(), getString(R.string.dialog_checking_email), false)
                    }
                    .doOnSuccess {
                        // The dialog is closed on both success and error before the subscribe
                        // callbacks run, so it is gone even when the server rejects the address.
                        progressDialog?.hideProgress()
                    }
                    .doOnError {
                        progressDialog?.hideProgress()
                    }
                    .subscribe(
                        { handleValidateEmailResponse(it) },
                        { handleError(it) }
                    )
            )
        }
    }

    companion object {
        fun getInstance(model: SignUpModel): EmailSignUpFragment {
            return EmailSignUpFragment(model)
        }
    }

    private fun handleValidateEmailResponse(response: BaseApiResponse) {
        // Only an accepted reply saves the email and advances; the text is read again from the
        // field, not taken from what was sent. A rejected reply keeps the user on this step and
        // shows the server's description.
        if (response.isSuccess) {

            mModel.email = mBinding.editTextEmail.text.toString()
            nextStep()

        } else {
            Timber.i("Code: ${response.code}, Description: ${response.description}")

            Snackbar.make(mBinding.root, response.description, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    private fun handleError(error: Throwable) {
        // Only a lost connection is shown to the user; any other failure is just logged, leaving
        // the screen unchanged with the dialog already closed.
        when (error) {
            is NoConnectivityException -> Snackbar.make(
                mBinding.root,
                R.string.error_no_internet_connection,
                Snackbar.LENGTH_LONG
            ).show()
            else -> Timber.e(error)
        }
    }

    private fun showKeyboard() {
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.showSoftInput(mBinding.editTextEmail, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.editTextEmail.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

}
