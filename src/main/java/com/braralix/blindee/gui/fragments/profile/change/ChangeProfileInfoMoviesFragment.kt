/*
 * Lets the user edit the movies text of their profile and send it to the server. The view model is
 * built from the starting text in the constructor, or in onViewCreated from keptInformation when
 * the fragment was made with the no-argument constructor. A text watcher updates the view model as
 * the user types. The update button then calls updateInfo, which sends the view model's
 * information through ProfileManager and passes a successful result to handleUpdateInfo.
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
import com.braralix.blindee.databinding.FragmentChangeProfileInfoMoviesBinding
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.profile.BaseChangeProfileFragment
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.utils.extensions.showKeyboard
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class ChangeProfileInfoMoviesFragment() : BaseChangeProfileFragment() {

    private lateinit var mBinding: FragmentChangeProfileInfoMoviesBinding
    private lateinit var mViewModel: ChangeProfileInfoViewModel

    companion object {
        /**
         * Use this factory so the view model exists before onViewCreated binds it; after the
         * no-argument constructor it is made from the kept text.
         */
        fun newInstance(information: String):  ChangeProfileInfoMoviesFragment{
            return ChangeProfileInfoMoviesFragment(information)
        }
    }

    /**
     * Builds the view model at once and also passes the text to keepInformation, so onViewCreated
     * can rebuild the view model from keptInformation if this field is unset.
     */
    constructor(information: String): this() {
        this.mViewModel = ChangeProfileInfoViewModel(information)
        keepInformation(information)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentChangeProfileInfoMoviesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment was created through the no-argument constructor, mViewModel was never
        // assigned, and binding it without this check would throw.
        if (!::mViewModel.isInitialized) mViewModel = ChangeProfileInfoViewModel(keptInformation())
        mBinding.viewModel = mViewModel
        // Focuses the field and opens the keyboard as soon as the screen appears, so the user can
        // start typing right away.
        mBinding.editTextValue.requestFocus()
        mBinding.editTextValue.showKeyboard()
        mBinding.editTextValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    val data = it.toString()
                    // Marks the data as changed when the text differs from the original information,
                    // which selectedType keeps
                    mBinding.viewModel?.isDataChanged?.set(data != mViewModel.selectedType.get())
                    // The information field is assigned only while the text differs from the
                    // original, so text equal to the original is never written to it.
                    mBinding.viewModel?.let {
                        if (it.isDataChanged.get()) {
                            it.information = data
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Runs before every edit, resetting the text colour to black and hiding the error
                // view.
                hideError()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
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
     * Requires onViewCreated to have bound the view model; otherwise the !! on information throws.
     * The subscription is added to ProfileManager's disposables. The progress dialog opens on
     * subscribe and closes on either outcome, and errors are only logged.
     */
    override fun updateInfo() {
        val progress = ProgressDialog.getInstance()
        ProfileManager
                .from(context)
                .addToDisposable(
                        ProfileManager
                                .from(context)
                                .updateProfileMovies(mBinding.viewModel?.information!!)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { progress?.showProgress(context, getString(R.string.action_updating), false) }
                                .doOnError { progress?.hideProgress() }
                                .doOnSuccess { progress?.hideProgress() }
                                .subscribe(
                                        { d -> handleUpdateInfo(d) },
                                        { t: Throwable? -> Timber.e(t) }
                                ))
    }

}
