/*
 * Edits one profile text value and sends it to the server with
 * ProfileManager.updateProfileArtists. An instance is made with the starting text, or is recreated
 * with none and rebuilds its view model from the text kept in its arguments. onCreateView must
 * create mBinding before onViewCreated binds the view model, focuses the field and watches each
 * edit. Each edit sets isDataChanged and, when the text differs, stores it as the view model's
 * information. The update button then sends that information, and a successful response finishes
 * the activity with the new profile as its result.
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
import com.braralix.blindee.databinding.FragmentChangeProfileInfoArtistsBinding
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.profile.BaseChangeProfileFragment
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.utils.extensions.showKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ChangeProfileInfoArtistsFragment : BaseChangeProfileFragment {

    /**
     * Set by the one-argument constructor or, failing that, in onViewCreated.
     */
    private lateinit var mViewModel: ChangeProfileInfoViewModel
    private lateinit var mBinding: FragmentChangeProfileInfoArtistsBinding

    constructor()

    /**
     * Sets mViewModel and keeps the text; an instance made with the no-arg constructor makes its
     * view model from the kept text in onViewCreated.
     */
    constructor(information: String) : this() {
        mViewModel = ChangeProfileInfoViewModel(information)
        keepInformation(information)
    }

    companion object {
        fun newInstance(information: String): ChangeProfileInfoArtistsFragment = ChangeProfileInfoArtistsFragment(
            information
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChangeProfileInfoArtistsBinding.inflate(inflater, container, false)

        return mBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A recreated fragment skipped the one-argument constructor, so the view model is built
        // here from the kept text, which is empty if none was kept.
        if (!::mViewModel.isInitialized) mViewModel = ChangeProfileInfoViewModel(keptInformation())
        mBinding.viewModel = mViewModel

        mBinding.editTextValue.requestFocus()
        mBinding.editTextValue.showKeyboard()
        mBinding.editTextValue.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Hides the error display as soon as any edit starts.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                hideError()
            }

            override fun afterTextChanged(editable: Editable?) {
                // A null editable leaves isDataChanged and information as they were.
                val newValue = editable?.toString() ?: return
                // Compares the typed text with the value the screen opened with, kept in
                // selectedType; information, sent by Update, takes the changed text below.
                mBinding.viewModel?.isDataChanged?.set(newValue != mViewModel.selectedType.get())
                mBinding.viewModel?.let {
                    // If the text is typed back to the opening value, information keeps the last
                    // differing text.
                    if (it.isDataChanged.get()) {
                        it.information = newValue
                    }
                }
            }

        })


        mBinding.buttonUpdate.setOnClickListener {
            onUpdateInfo()
        }
        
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
     * Throws if the view model or its information is null, as information is unwrapped with !!.
     */
    override fun updateInfo() {

        val progressDialog = ProgressDialog.getInstance()
        val manager = ProfileManager.from(context)

        val disposable = ProfileManager
            .from(context)
            .updateProfileArtists(mBinding.viewModel?.information!!)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDialog?.showProgress(context, getString(R.string.action_updating), false) }
            .doOnError { progressDialog?.hideProgress() }
            .doOnSuccess { progressDialog?.hideProgress() }
            .subscribe(
                { response -> handleUpdateInfo(response) },
                { error -> Timber.e(error) }
            )

        manager.addToDisposable(disposable)
    }
    

}
