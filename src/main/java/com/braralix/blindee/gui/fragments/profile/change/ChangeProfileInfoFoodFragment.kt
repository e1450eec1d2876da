/*
 * Lets the user edit one profile text value and send it to the server as a food update. Either the
 * argument constructor or the kept text creates a ChangeProfileInfoViewModel, which the layout
 * binding reads. Each edit clears the error styling and marks whether the text differs from the
 * view model's selectedType, storing the text as information when it does. The update button then
 * passes information to ProfileManager.updateProfileFood and hands the reply to handleUpdateInfo.
 */
package com.braralix.blindee.gui.fragments.profile.change

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentChangeProfileInfoFoodBinding
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.profile.BaseChangeProfileFragment
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.utils.extensions.showKeyboard
import com.braralix.network.net.response.ProfileInfoResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ChangeProfileInfoFoodFragment : BaseChangeProfileFragment {

    private lateinit var mBinding: FragmentChangeProfileInfoFoodBinding
    private lateinit var mViewModel: ChangeProfileInfoViewModel

    constructor()

    constructor(information: String) : this() {
        // This constructor sets mViewModel; a fragment made through the no-argument constructor
        // gets it from the kept text in onViewCreated.
        mViewModel = ChangeProfileInfoViewModel(information)
        keepInformation(information)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view to the container itself.
        mBinding = FragmentChangeProfileInfoFoodBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment that the system rebuilds goes through the no-argument constructor, so in that
        // case the view model is made here from the stored text instead.
        if (!::mViewModel.isInitialized) mViewModel = ChangeProfileInfoViewModel(keptInformation())
        mBinding.viewModel = mViewModel
        mBinding.editTextValue.requestFocus()
        mBinding.editTextValue.showKeyboard()
        mBinding.editTextValue.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Runs before every edit, so any error styling goes away as soon as the user
                // types.
                hideError()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null Editable returns early and leaves the change flag and information as they
                // were.
                val value = editable?.toString() ?: return
                // Flag a change against the original value and store the new text only if it differs
                mBinding.viewModel?.isDataChanged?.set(value != mViewModel.selectedType.get())
                // selectedType keeps the original value, so typing "fish" over "meat" stores
                // "fish", and turning it back to "meat" counts as no change.
                mBinding.viewModel?.let {
                    if (it.isDataChanged.get())
                        it.information = value
                }
            }
        })
        mBinding.buttonUpdate.setOnClickListener { onUpdateInfo() }
    }

    private fun onUpdateInfo() {
        updateInfo()
    }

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

    /**
     * The progress dialog opens on subscription and closes on both success and error. observeOn
     * puts the hide calls and handleUpdateInfo on the main thread. Failures are only logged, and
     * the subscription is added to ProfileManager's disposables.
     */
    override fun updateInfo() {
        val progressDialog = ProgressDialog.getInstance()
        ProfileManager.from(context).addToDisposable(
                ProfileManager.from(context).updateProfileFood(mBinding.viewModel?.information!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { progressDialog?.showProgress(context, getString(R.string.action_updating), false) }
                        .doOnError { progressDialog?.hideProgress() }
                        .doOnSuccess { progressDialog?.hideProgress() }
                        .subscribe({ response: ProfileInfoResponse -> handleUpdateInfo(response) },
                                { Timber.e(it) }))
    }

    companion object {

        /**
         * Builds through the argument constructor, so the view model exists before onViewCreated
         * runs and the text is also kept.
         */
        fun newInstance(information: String): ChangeProfileInfoFoodFragment {
            return ChangeProfileInfoFoodFragment(information)
        }
    }
}
