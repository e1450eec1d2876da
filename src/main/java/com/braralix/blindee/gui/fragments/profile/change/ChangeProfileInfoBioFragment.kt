/*
 * Lets the user edit a profile bio and send it to the server. A view model built from the starting
 * text is bound to the layout, and a text watcher keeps its isDataChanged flag and information
 * field in step with the edit box. The Update button calls updateInfo, which sends information
 * through ProfileManager, shows a progress dialog while the request runs and passes the result to
 * the inherited handleUpdateInfo.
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
import com.braralix.blindee.databinding.FragmentChangeProfileInfoBioBinding
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.profile.BaseChangeProfileFragment
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.utils.extensions.showKeyboard

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import timber.log.Timber

class ChangeProfileInfoBioFragment : BaseChangeProfileFragment {

    /*
    Properties
     */

    private lateinit var mBinding: FragmentChangeProfileInfoBioBinding
    private lateinit var mViewModel: ChangeProfileInfoViewModel

    constructor() : super()

    /**
     * Builds the view model at once and also passes the text to keepInformation, which is where
     * onViewCreated reads it back from when only the no-argument constructor has run.
     */
    constructor(information: String) : this() {
        mViewModel = ChangeProfileInfoViewModel(information)
        keepInformation(information)
    }

    /*
    Life cycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment host adds the returned view itself; the
        // binding is kept for onViewCreated and the error helpers.
        mBinding = FragmentChangeProfileInfoBioBinding.inflate(
                inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model set by the one-argument constructor is lost when the system recreates the
        // fragment through the no-argument constructor; it is made again from the kept text.
        if (::mViewModel.isInitialized) {
            mBinding.viewModel = mViewModel
        } else {
            mViewModel = ChangeProfileInfoViewModel(keptInformation())
            mBinding.viewModel = mViewModel
        }

        // Focus goes to the edit box before showKeyboard so the keyboard opens for that field.
        mBinding.editTextValue.requestFocus()
        showKeyboard(mBinding.editTextValue)

        mBinding.editTextValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString()?.let {
                    // isDataChanged is true only while the typed text differs from the value the
                    // screen opened with (kept in selectedType); a changed text goes to
                    // information, which Update sends.
                    mBinding.viewModel?.isDataChanged?.set(it != mViewModel.selectedType.get())
                    // Text equal to the starting value leaves information unchanged: opening with
                    // "hi" and typing "hix" stores "hix", but deleting back to "hi" only clears
                    // the flag, and information still holds "hix".
                    if (mBinding.viewModel?.isDataChanged?.get() == true) {
                        mBinding.viewModel?.information = it
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Any edit hides an error shown earlier, before the change lands in the box.
                hideError()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding.buttonUpdate.setOnClickListener {
            onUpdateInfo()
        }
    }

    /*
    Utility
     */

    private fun onUpdateInfo() {
        updateInfo()
    }

    /**
     * Turns the text red and shows the error label; like hideError, it does nothing while the
     * fragment has no context.
     */
    private fun showError() {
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
        val progressDialog = ProgressDialog.getInstance()
        val manager = ProfileManager.from(context)
        // The request body is the view model's information field, and the callbacks are moved to
        // the main thread because they touch the dialog and the fragment.
        manager.addToDisposable(ProfileManager.from(context)
                .updateProfileBio(mBinding.viewModel?.information!!)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The dialog opens when the request starts and closes on both success and
                    // error; an error is only logged through Timber, with no message shown to the
                    // user.
                    progressDialog?.showProgress(context, getString(R.string.action_updating), false)
                }.doOnError {
                    progressDialog?.hideProgress()
                }.doOnSuccess {
                    progressDialog?.hideProgress()
                }
                .subscribe(this::handleUpdateInfo,
                        Consumer {
                            Timber.e(it)
                        }))
    }

    /*
    Static
     */

    companion object {
        /**
         * Passes the starting text to the one-argument constructor, so the view model exists
         * before the view is created.
         */
        fun newInstance(information: String): ChangeProfileInfoBioFragment = ChangeProfileInfoBioFragment(information)
    }

}
