/*
 * Lets the user choose a gender from three checked text views and send it to the server. The view
 * model holds the original information and the selected text. Tapping an option sets the selected
 * text, and a property-change listener enables the update button only when that text differs from
 * the original. The button calls updateInfo, which turns the selected text into its index in
 * R.array.gender and sends it through ProfileManager. The information string is kept with
 * keepInformation, so a fragment built without arguments can rebuild its view model in
 * onViewCreated.
 */
package com.braralix.blindee.gui.fragments.profile.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView

import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentChangeProfileInfoGenderBinding
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel
import com.braralix.blindee.databinding.viewmodels.SearchResultViewModel.Companion.addOnPropertyChanged
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.profile.BaseChangeProfileFragment
import com.braralix.blindee.managers.network.ProfileManager

import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class ChangeProfileInfoGenderFragment() : BaseChangeProfileFragment(), View.OnClickListener {

    companion object {
        /**
         * Goes through the secondary constructor, so the view model is set and the information is
         * kept before the fragment is shown.
         */
        fun newInstance(information: String): ChangeProfileInfoGenderFragment {
            return ChangeProfileInfoGenderFragment(information)
        }
    }

    private lateinit var mBinding: FragmentChangeProfileInfoGenderBinding
    private lateinit var mViewModel: ChangeProfileInfoViewModel

    /**
     * mViewModel is set through this constructor; a fragment built by the no-argument
     * constructor gets it from the kept text in onViewCreated.
     */
    constructor(information: String) : this() {
        mViewModel = ChangeProfileInfoViewModel(information)
        keepInformation(information)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentChangeProfileInfoGenderBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment built with the no-argument constructor has no view model yet, so one is built
        // here from the kept text.
        if (!::mViewModel.isInitialized) mViewModel = ChangeProfileInfoViewModel(keptInformation())
        mBinding.viewModel = mViewModel
        // The listener compares each new selection with the original information, so selecting the
        // current value leaves the button disabled.
        mBinding.viewModel?.selectedType?.addOnPropertyChanged {
            this@ChangeProfileInfoGenderFragment.view!!.findViewById<Button>(R.id.buttonUpdate).isEnabled = it.get() != mViewModel.information
        }

        mBinding.checkedTextViewFemale.setOnClickListener(this)
        mBinding.checkedTextViewMale.setOnClickListener(this)
        mBinding.checkedTextViewTransgender.setOnClickListener(this)
        mBinding.buttonUpdate.setOnClickListener {
            updateInfo()
        }
    }

    override fun onClick(viewItem: View?) {
        when (viewItem?.id) {
            R.id.checkedTextViewFemale,
            R.id.checkedTextViewMale,
            R.id.checkedTextViewTransgender -> mBinding.viewModel?.selectedType?.set((viewItem as CheckedTextView).text.toString())
        }
    }

    override fun updateInfo() {
        val progressDialog = ProgressDialog.getInstance()
        val manager = ProfileManager.from(context)
        // The request uses its own from(context) call, while the subscription is added to the
        // disposables of the manager fetched just above.
        ProfileManager.from(context)
            .updateProfileGender(getGender())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDialog?.showProgress(context, getString(R.string.action_updating), false)  }
            .doOnError { progressDialog?.hideProgress()  }
            .doOnSuccess { progressDialog?.hideProgress() }
            .subscribe(
                Consumer { handleUpdateInfo(it) },
                Consumer { Timber.e(it) }
            ).apply { manager.addToDisposable(this) }
    }

    // Index of the selected gender in R.array.gender, or -1 if it is not there
    private fun getGender(): Int {
        val stringGender = mViewModel.selectedType.get()
        // If context is null, the lookup is skipped and -1 is returned. Otherwise, if the
        // selection equals the array's second entry, the result is 1.
        context?.resources?.getStringArray(R.array.gender)?.apply {
            indices.forEach { i ->
                if (this[i] == stringGender) return i
            }
        }
        return -1
    }
}
