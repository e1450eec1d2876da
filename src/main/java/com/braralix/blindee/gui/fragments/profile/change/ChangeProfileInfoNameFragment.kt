/*
 * A fragment for editing one profile name field, bound to a ChangeProfileInfoViewModel, which
 * checks a minimum length and sends the new name through ProfileManager. The view model comes
 * either from the String constructor or from onViewCreated, using text kept by keepInformation. A
 * text watcher clears any error before each edit, then flags the data as changed and copies the
 * edited text into information. The Update button checks the length, then calls updateInfo, which
 * shows a progress dialog while the request runs and passes the result to handleUpdateInfo.
 * onCreateView must inflate mBinding before any other method reads it.
 */
package com.braralix.blindee.gui.fragments.profile.change

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentChangeProfileInfoNameBinding
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.profile.BaseChangeProfileFragment
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.utils.extensions.showKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ChangeProfileInfoNameFragment : BaseChangeProfileFragment {

    /**
     * Left unset when the no-argument constructor is used, so the isInitialized check in
     * onViewCreated decides whether to build it.
     */
    private lateinit var mViewModel: ChangeProfileInfoViewModel
    private lateinit var mBinding: FragmentChangeProfileInfoNameBinding

    /**
     * This constructor sets mViewModel and keeps the text; after the no-argument constructor,
     * onViewCreated makes the view model from the kept text.
     */
    constructor(information: String) {
        mViewModel = ChangeProfileInfoViewModel(information)
        keepInformation(information)
    }

    /**
     * Android recreates fragments through a no-argument constructor, and in that case only
     * keptInformation() can supply the text.
     */
    constructor()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = FragmentChangeProfileInfoNameBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.i("onViewCreated")

        if (!::mViewModel.isInitialized) mViewModel = ChangeProfileInfoViewModel(keptInformation())
        mBinding.viewModel = mViewModel

        mBinding.editTextValue.requestFocus()
        mBinding.editTextValue.showKeyboard()

        mBinding.editTextValue.addTextChangedListener(object : TextWatcher {

            // Marks the data as changed when the text differs from the original value
            override fun afterTextChanged(s: Editable?) {
                var text = s?.toString()

                if (text != null) {
                    // selectedType keeps the value the screen opened with, while information takes
                    // the changed text that Update sends.
                    mBinding.viewModel?.isDataChanged?.set(text != mViewModel.selectedType.get())

                    if (mBinding.viewModel?.isDataChanged?.get() == true) {
                        // information changes only while the text differs; for example, with
                        // "Anna" edited to "Annab" it becomes "Annab", and deleting back to "Anna"
                        // leaves it at "Annab" with isDataChanged false.
                        mBinding.viewModel?.information = text
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before every edit, so an error shown by a failed update attempt disappears
                // as soon as the user types again.
                hideError()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding.buttonUpdate.setOnClickListener { onUpdateInfo() }
    }

    companion object {
        fun newInstance(information: String): ChangeProfileInfoNameFragment {
            return ChangeProfileInfoNameFragment(information)
        }
    }

    private fun onUpdateInfo() {
        // Names shorter than three characters are rejected
        if (mBinding.editTextValue.text.length < 3) {
            // For example, "Al" (length 2) shows the error here, while "Ali" goes on to
            // updateInfo.
            showError()
        } else {
            updateInfo()
        }
    }

    private fun showError() {
        // When the fragment is detached, context is null and the colour and visibility stay as
        // they are.
        context?.let {
            mBinding.editTextValue.setTextColor(ContextCompat.getColor(it, R.color.colorRedFull))
            mBinding.textViewError.visibility = View.VISIBLE
        }
    }

    private fun hideError() {
        context?.let {
            mBinding.editTextValue.setTextColor(ContextCompat.getColor(it, R.color.colorBlack))
            mBinding.textViewError.visibility = View.GONE
        }
    }

    override fun updateInfo() {
        // The dialog may be null, so each safe call below then does nothing.
        val progressDialog = ProgressDialog.getInstance()

        ProfileManager.from(context).addToDisposable(
                ProfileManager.from(context)
                        .updateProfileUsername(mBinding.viewModel?.information!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            progressDialog?.showProgress(context, getString(R.string.action_updating), false)
                        }
                        .doOnError {
                            progressDialog?.hideProgress()
                        }
                        .doOnSuccess {
                            progressDialog?.hideProgress()
                        }
                        .subscribe({
                            // Failures reach only the error callback, which logs them; the
                            // progress dialog is already hidden by doOnError.
                            handleUpdateInfo(it)
                        }, { error ->
                            Timber.e(error)
                        }))
    }
}
