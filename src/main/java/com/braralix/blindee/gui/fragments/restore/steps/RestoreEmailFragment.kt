/*
 * Runs the email step of account restore. The user types an address, the field is checked as they
 * type, and pressing continue asks UserManager to send a reset code. A RestoreModel bound to the
 * layout holds the isValidEmail and isError flags that the text watcher and the response handlers
 * set. On a successful response the same model goes to RestoreCodeFragment, which replaces this
 * fragment and is pushed onto the back stack. init must run after onCreateView assigns mBinding,
 * since every listener reads it.
 */
package com.braralix.blindee.gui.fragments.restore.steps

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentRestoreEmailBinding
import com.braralix.blindee.databinding.models.RestoreModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.blindee.managers.network.UserManager
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.BaseApiResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class RestoreEmailFragment : BaseFragment() {

    companion object {
        fun newInstance() = RestoreEmailFragment()
    }

    private lateinit var mBinding: FragmentRestoreEmailBinding


    /**
     * Lazy, so the watcher is built once, on first use in init, after mBinding has been assigned.
     */
    private val mEmailTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun afterTextChanged(changedText: Editable?) {

                if (Patterns.EMAIL_ADDRESS.matcher(changedText.toString()).matches()) {
                    mBinding.model?.isValidEmail?.set(true)
                } else {
                    mBinding.model?.isValidEmail?.set(false)
                }

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears an error flag left by a failed response, so the error state goes
                // away as soon as the user corrects the address.
                mBinding.model?.isError?.set(false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_restore_email,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }


    private fun init() {
        // A new model is bound each time the view is created, so its flags start from their
        // defaults.
        mBinding.model = RestoreModel()
        mBinding.editTextEmail.addTextChangedListener(mEmailTextWatcher)
        mBinding.editTextEmail.requestFocus()
        mBinding.buttonContinue.setOnClickListener {
            checkEmail()
        }
        mBinding.imageViewClose.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The dialog is shown on subscribe and hidden on success or error, before the subscribe
     * handlers run; observeOn puts the callbacks on the main thread so they can touch views.
     */
    private fun checkEmail() {
        val progressDialog = ProgressDialog.getInstance()
        UserManager.from(context).addToDisposable(
            UserManager.from(context).sendResetCode(mBinding.editTextEmail.text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    progressDialog?.showProgress(
                        requireContext(),
                        getString(R.string.dialog_checking_email),
                        false
                    )
                }
                .doOnSuccess {
                    progressDialog?.hideProgress()
                }
                .doOnError {
                    progressDialog?.hideProgress()
                }
                .subscribe(::handleSendResetCodeResponse, ::handleError)
        )
    }


    private fun nextStep() {
        // The non-null assertion holds because init bound a model before the button could be
        // pressed.
        val fragment = RestoreCodeFragment.newInstance(mBinding.model!!)
        fragment?.let {
            // The class simple name is both the fragment tag and the back stack entry name, so
            // going back pops to this email step.
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                ).replace(
                    R.id.frameContainer,
                    it,
                    it.javaClass.simpleName
                )
                .addToBackStack(
                    it.javaClass.simpleName
                )
                .commit()
        }
    }


    private fun handleSendResetCodeResponse(response: BaseApiResponse) {
        if (response.isSuccess) {
            nextStep()
        } else {
            // The flag stays true until the next edit clears it in onTextChanged.
            mBinding.model?.isError?.set(true)
            Timber.i("Code: " + response.code + ", Description: " + response.description)
            Snackbar.make(mBinding.root, response.description, Snackbar.LENGTH_LONG).show()
        }
    }


    private fun handleError(error: Throwable) {
        // Only a lost connection is shown to the user; any other failure is just logged.
        if (error is NoConnectivityException) {
            Snackbar.make(mBinding.root, R.string.error_no_internet_connection, Snackbar.LENGTH_LONG).show()
        } else {
            Timber.e(error)
        }
    }

}
