/*
 * Runs the restore step where the user types a code for a given e-mail and has it checked before
 * choosing a new password. The layout binds a RestoreModel: a text watcher sets its isValidCode
 * and clears isError as the user types, and the continue button sends the e-mail and code to
 * UserManager.checkResetCode. A successful response replaces this fragment with
 * RestorePasswordFragment on the back stack, passing the same model. A rejected code sets isError
 * and shows the server's description, while a connectivity failure shows a no-internet snackbar.
 */
package com.braralix.blindee.gui.fragments.restore.steps

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentRestoreCodeBinding
import com.braralix.blindee.databinding.models.RestoreModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.blindee.managers.network.UserManager
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.BaseApiResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * The model is passed in the constructor, which keeps its e-mail in the arguments, so a fragment
 * that the system recreates gets a model with the same e-mail.
 */
class RestoreCodeFragment() : BaseFragment() {

    lateinit var model: RestoreModel
        private set

    constructor(model: RestoreModel) : this() {
        this.model = model
        arguments = bundleOf(ARG_EMAIL to model.email)
    }

    private lateinit var mBinding: FragmentRestoreCodeBinding

    /**
     * Built lazily, so a single watcher instance is attached to the code field when init runs.
     */
    private val mCodeTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(changedText: Editable?) {
                // A code counts as complete once it has at least 6 characters
                if (changedText.toString().length >= 6) {
                    // For example, "12345" leaves isValidCode false, and typing a sixth character
                    // sets it true.
                    mBinding.model?.isValidCode?.set(true)
                } else {
                    mBinding.model?.isValidCode?.set(false)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error flag that a rejected code set, so the error state
                // disappears as soon as the user changes the input.
                mBinding.model?.isError?.set(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_restore_code, container, false)
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // A fragment recreated through the no-argument constructor has no model, so one is rebuilt
        // from the e-mail kept in the arguments. Only the e-mail is stored there, so the rebuilt
        // model starts without a code.
        if (!::model.isInitialized) model = RestoreModel(requireArguments().getString(ARG_EMAIL))
        mBinding.model = model
        mBinding.editTextCode.addTextChangedListener(mCodeTextWatcher)
        mBinding.editTextCode.requestFocus()
        mBinding.textViewResendCode.setOnClickListener { resendCode() }
        mBinding.buttonContinue.setOnClickListener { checkCode() }
        mBinding.imageViewClose.setOnClickListener { activity?.onBackPressed() }
    }

    private fun showResendCode() {
        // Makes the resend link visible 15000 ms (15 seconds) after the call.
        Handler().postDelayed({
            mBinding.textViewResendCode.visibility = View.VISIBLE
        }, 15000)
    }

    private fun nextStep() {
        // The binding's model is set in init before any click listener exists, so the assertion
        // holds once the view has been created.
        val fragment = RestorePasswordFragment.newInstance(mBinding.model!!)
        if (fragment != null) {
            parentFragmentManager
                .beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.frameContainer, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
        }
    }

    private fun checkCode() {
        val progressDialog: ProgressDialog? = ProgressDialog.getInstance()

        UserManager.from(context).run {
            addToDisposable(
                UserManager
                    .from(this@RestoreCodeFragment.context)
                    .checkResetCode(mBinding.model?.email ?: "", mBinding.model?.code ?: "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // The dialog is shown on subscription and hidden in both doOnSuccess and
                        // doOnError, so it closes whichever way the request ends.
                        progressDialog?.showProgress(requireContext(), getString(R.string.dialog_checking_code), false)
                    }
                    .doOnSuccess {
                        progressDialog?.hideProgress()
                    }
                    .doOnError {
                        progressDialog?.hideProgress()
                    }
                    .subscribe(
                        { handleCheckCodeResponse(it) },
                        { handleError(it) }
                    )
            )
        }
    }

    private fun handleCheckCodeResponse(response: BaseApiResponse) {
        // A response that is not a success leaves the user on this step, with the field marked as
        // an error and the server's description shown.
        if (response.isSuccess) {
            nextStep()
        } else {
            mBinding.model?.isError?.set(true)
            Timber.i("Code: ${response.code}, Description: ${response.description}")
            Snackbar.make(mBinding.root, response.description, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun handleError(error: Throwable) {
        // Only a connectivity failure shows a message to the user; every error, including this
        // one, is logged.
        if (error is NoConnectivityException) {
            Snackbar.make(mBinding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_LONG).show()
        }

        Timber.e(error)
    }

    private fun resendCode() {
        mBinding.textViewResendCode.visibility = View.INVISIBLE
    }

    companion object {
        /**
         * Key under which the constructor stores the e-mail and init reads it back.
         */
        private const val ARG_EMAIL = "email"

        fun newInstance(model: RestoreModel) = RestoreCodeFragment(model)
    }
}
