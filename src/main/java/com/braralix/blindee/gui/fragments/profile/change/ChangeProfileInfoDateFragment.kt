/*
 * Lets the user change their profile birthday: a data-bound view model shows the current value, a
 * date picker limited to dates at least 18 years back writes the formatted choice into the date
 * button, and the update button passes that value to ProfileManager.updateProfileBirthday. A text
 * watcher on the date button links picker and view model by setting isDataChanged and, when the
 * date differs, the information that updateInfo reads. The view model comes from the String
 * constructor or, after a no-argument construction, from keptInformation in onViewCreated.
 */
package com.braralix.blindee.gui.fragments.profile.change

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentChangeProfileInfoDateBinding
import com.braralix.blindee.databinding.viewmodels.ChangeProfileInfoViewModel
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.profile.BaseChangeProfileFragment
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ChangeProfileInfoDateFragment(): BaseChangeProfileFragment() {

    /**
     * Set in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var mBinding: FragmentChangeProfileInfoDateBinding
    /**
     * Shared by the data binding, the text watcher and updateInfo; the text watcher reads
     * selectedType from it.
     */
    private lateinit var mViewModel: ChangeProfileInfoViewModel

    /**
     * mViewModel is assigned here; after the no-argument constructor, onViewCreated makes it from
     * the kept text.
     */
    constructor(information: String) : this() {
        mViewModel = ChangeProfileInfoViewModel(information)
        keepInformation(information)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = FragmentChangeProfileInfoDateBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Covers creation through the no-argument constructor, where the String constructor never
        // ran.
        if (!::mViewModel.isInitialized) mViewModel = ChangeProfileInfoViewModel(keptInformation())
        mBinding.viewModel = mViewModel

        mBinding.buttonDateChoose.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    val newInfo = editable.toString()
                    // Compares with the date the screen opened with, kept in selectedType. Picking
                    // that date again turns the flag back to false.
                    mBinding.viewModel?.isDataChanged?.set(newInfo != mViewModel.selectedType.get())
                    // Information is written only when the text differs from selectedType, so
                    // choosing the original date again leaves information at the last different
                    // value.
                    if (mBinding.viewModel?.isDataChanged?.get() == true) mBinding.viewModel?.information = newInfo
                }
            }
        })

        mBinding.buttonDateChoose.setOnClickListener {
            onOpenDatePickerDialog()
        }

        mBinding.buttonUpdate.setOnClickListener {
            updateInfo()
        }
    }

    private fun onOpenDatePickerDialog() {
        val currentDate = Calendar.getInstance()
        // The picker opens on today's date; Calendar and DatePicker both count months from zero,
        // so month values pass through without adjustment.
        val dialog = DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                val newDate = Calendar.getInstance()
                newDate[Calendar.YEAR] = year
                newDate[Calendar.MONTH] = month
                newDate[Calendar.DAY_OF_MONTH] = day
                // Setting the button text fires the text watcher from onViewCreated, which is how
                // a picked date reaches the view model.
                mBinding.buttonDateChoose.text = SimpleDateFormat(context?.getString(R.string.format_date)!!, Locale.getDefault()).format(Date(newDate.timeInMillis))
            }, currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH],
            currentDate[Calendar.DAY_OF_MONTH]
        )
        // The latest selectable date is 18 years before today
        currentDate.add(Calendar.YEAR, -18)
        dialog.datePicker.maxDate = currentDate.timeInMillis
        dialog.show()
        // Dialog buttons exist only after show(), so the colouring must follow that call.
        dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Utils.getColor(R.color.colorPrimary))
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Utils.getColor(R.color.colorPrimary))
    }

    /**
     * Needs a non-null information in the view model, which the text watcher sets once a date
     * differing from selectedType is picked.
     */
    override fun updateInfo() {
        val progressDialog: ProgressDialog?  = ProgressDialog.getInstance()
        with (ProfileManager.from(context)) {
            addToDisposable(
                ProfileManager.from(context)
                    .updateProfileBirthday(mBinding.viewModel?.information!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Shown when the request is subscribed and hidden on either error or
                        // success, so it never stays up after the single finishes.
                        progressDialog?.showProgress(
                            this@ChangeProfileInfoDateFragment.context,
                            getString(R.string.action_updating),
                            false
                        )
                    }
                    .doOnError{
                        progressDialog?.hideProgress()
                    }
                    .doOnSuccess {
                        progressDialog?.hideProgress()
                    }
                    .subscribe ({ handleUpdateInfo(it) }, { Timber.e(it)})
            )
        }
    }

    companion object {
        /**
         * Same as calling the String constructor, so the view model is built immediately rather
         * than in onViewCreated.
         */
        fun newInstance(information: String) : ChangeProfileInfoDateFragment = ChangeProfileInfoDateFragment(information)
    }
}
