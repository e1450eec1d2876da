/*
 * Lets the user type a new email address and send it to the server through SettingsManager. The
 * binding is inflated in onCreateView and must exist before onViewCreated attaches a text watcher
 * and a click listener to it. Each edit checks the text against Android's email pattern and
 * enables or disables the update button to match. A click sends the current text as an Rx request
 * with a progress dialog, and a successful response closes the host activity while a failed one
 * shows its description in a snackbar.
 */
package com.braralix.blindee.gui.fragments.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentChangeSettingsEmailBinding
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.BaseFragment
import com.braralix.blindee.managers.network.SettingsManager
import com.braralix.network.net.response.SettingsResponse
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class ChangeSettingsEmailFragment: BaseFragment() {

    /**
     * Lateinit, so any access before onCreateView assigns it throws.
     */
    private lateinit var mBinding: FragmentChangeSettingsEmailBinding

    companion object {
        fun newInstance(): ChangeSettingsEmailFragment = ChangeSettingsEmailFragment()
    }

    /*********************************************************************************************
     *****     APP LIFECYCLE
     *********************************************************************************************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = FragmentChangeSettingsEmailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.editTextEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { email ->
                    mBinding.buttonUpdate.isEnabled = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBinding.buttonUpdate.setOnClickListener { onChangeEmail() }
    }

    /*********************************************************************************************
     *****     ON CLICK LISTENERS
     *********************************************************************************************/

    private fun onChangeEmail() {
        // getInstance may return null, so the calls below use safe calls and the request still
        // runs without a dialog.
        val progressDialog = ProgressDialog.getInstance()
        // The subscription is handed to the manager's addToDisposable; errors hide the dialog and
        // are only logged at info level, with no message shown to the user.
        SettingsManager.from(context).addToDisposable(
            SettingsManager.from(context)
                .updateUserEmail(mBinding.editTextEmailAddress.text.toString())
                .doOnSubscribe {progressDialog?.showProgress(context, getString(R.string.action_updating), false)}
                .doOnSuccess { progressDialog?.hideProgress() }
                .doOnError { progressDialog?.hideProgress() }
                .subscribe({ response -> changeEmail(response) },
                    { error -> Timber.i(error) }))
    }

    /*********************************************************************************************
     *****     PROCESS
     *********************************************************************************************/

    private fun changeEmail(response: SettingsResponse) {
        if (response.isSuccess) {
            activity?.finish()
        } else {
            // The server's description is shown for Snackbar.LENGTH_LONG, and the screen stays
            // open so the user can retry.
            Snackbar.make(mBinding.root, response.description, Snackbar.LENGTH_LONG).show()
        }
    }
}
