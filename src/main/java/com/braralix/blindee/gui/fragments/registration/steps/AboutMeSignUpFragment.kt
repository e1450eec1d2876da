/*
 * Collects the user's name, birth date and gender for one sign-up step, then writes them into the
 * shared SignUpModel and moves on. The name field, a DatePickerDialog and a bottom NumberPicker
 * panel each set one of three flags. Every change calls checkFields, which enables the continue
 * button only once all three flags are set. The bottom panel's show and hide are paired with a
 * status bar color animation, and onNextStep reads the values straight from the views.
 */
package com.braralix.blindee.gui.fragments.registration.steps

import android.animation.ValueAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.NumberPicker

import androidx.databinding.DataBindingUtil

import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentAboutMeSignUpBinding
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.fragments.registration.BaseSignUpStepFragment
import com.braralix.blindee.models.enums.Gender
import com.braralix.blindee.utils.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import timber.log.Timber

class AboutMeSignUpFragment(mModel: SignUpModel = SignUpModel()) : BaseSignUpStepFragment(mModel), View.OnClickListener {

    /**
     * Set from a prefilled model name when it is non-empty, and afterwards by the watcher, which
     * asks for at least three characters.
     */
    private var isNameFieldDone: Boolean = false
    private var isDateSelected: Boolean = false
    private var isGenderSelected: Boolean = false
    private lateinit var mBinding: FragmentAboutMeSignUpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is lateinit, so every other method assumes onCreateView has already run.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_me_sign_up, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGenderPicker()

        mBinding.editTextName.requestFocus()

        showKeyboard()

        mBinding.editTextName.setText(mModel.userName)
        // The prefill happens before the watcher is attached, so it does not fire the watcher. A
        // prefilled two-letter name therefore counts as done until the user edits the field.
        mModel.userName?.let { isNameFieldDone = it.isNotEmpty() }
        mBinding.editTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // For example, "Al" gives false and "Ann" gives true. The isNotEmpty test is
                // covered by the length test.
                isNameFieldDone = s?.toString()?.isNotEmpty() == true && s.toString().length >= 3
                checkFields()
            }
        })

        mBinding.editTextName.setOnClickListener(this)
        mBinding.buttonConfirm.setOnClickListener(this)
        mBinding.buttonDateChoose.setOnClickListener(this)
        mBinding.buttonGenderChoose.setOnClickListener(this)
        mBinding.imageViewBack.setOnClickListener(this)
        mBinding.buttonContinue.setOnClickListener(this)

        // Tapping the dim area closes the panel without confirming, so isGenderSelected and the
        // button text stay as they were.
        mBinding.dim.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeBottomPickerAnimate()
            }
        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imageViewBack -> activity?.onBackPressed()
            // Hides the panel at once, skipping the status bar fade that closeBottomPickerAnimate
            // plays.
            R.id.editTextName -> mBinding.bottomPicker.visibility = View.GONE
            R.id.buttonDateChoose -> onOpenDatePickerDialog()
            R.id.buttonGenderChoose -> onOpenGenderChoose()
            R.id.buttonConfirm -> onChangeGender()
            R.id.buttonContinue -> onNextStep()
        }
    }

    private fun initGenderPicker() {
        // The range is tied to the array size, so with n entries the picker runs from 0 to n-1 and
        // each index matches a displayed label.
        mBinding.genderPicker.displayedValues = this.resources.getStringArray(R.array.gender)
        mBinding.genderPicker.minValue = 0
        mBinding.genderPicker.maxValue = this.resources.getStringArray(R.array.gender).count() - 1
        // Starts on index 1, but nothing counts as chosen until buttonConfirm calls
        // onChangeGender.
        mBinding.genderPicker.value = 1
        mBinding.genderPicker.wrapSelectorWheel = false
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        mBinding.genderPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }

    private fun onOpenDatePickerDialog(){
        hideKeyboardFrom(requireContext(), mBinding.root)
        mBinding.bottomPicker.visibility = View.GONE
        val myCalendar = Calendar.getInstance()
        // The picker's zero-based month lines up with Calendar.MONTH, so it is set directly.
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            val newDate = Calendar.getInstance()
            newDate.set(Calendar.YEAR, year)
            newDate.set(Calendar.MONTH, month)
            newDate.set(Calendar.DAY_OF_MONTH, day)
            // The formatted text on this button is the value onNextStep later stores as the
            // birthday.
            mBinding.buttonDateChoose.text = SimpleDateFormat(getString(R.string.format_date), Locale.getDefault()).format(Date(newDate.timeInMillis))
            isDateSelected = true
            checkFields()
        }
        // The dialog opens on the current date, read before myCalendar is shifted back below.
        val dialogDate = DatePickerDialog(requireContext(), dateSetListener, myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH])
        // Latest selectable birth date is 18 years before today
        myCalendar.add(Calendar.YEAR, -18)
        dialogDate.datePicker.maxDate = myCalendar.timeInMillis
        dialogDate.show()
        // Dialog buttons only exist after show(), so the coloring has to come after it.
        dialogDate.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Utils.getColor(R.color.colorPrimary))
        dialogDate.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Utils.getColor(R.color.colorPrimary))
    }

    private fun onOpenGenderChoose() {
        mBinding.editTextName.clearFocus()
        hideKeyboardFrom(requireContext(), mBinding.root)
        openBottomPickerAnimate()
    }

    private fun onChangeGender(){
        // genderPicker.value indexes the same array that supplies displayedValues, so the button
        // shows the selected label.
        mBinding.buttonGenderChoose.text = this.resources.getStringArray(R.array.gender)[mBinding.genderPicker.value]
        isGenderSelected = true
        closeBottomPickerAnimate()
        checkFields()
    }

    private fun openBottomPickerAnimate() {
        mBinding.bottomPicker.visibility = View.VISIBLE
        // Fades the status bar from white to the translucent dim color over 200 ms while the panel
        // is visible.
        ValueAnimator.ofArgb(Color.WHITE, Utils.getColor(R.color.colorBlackTransparent60)).apply {
            duration = 200
            addUpdateListener { animator ->
                activity?.window?.statusBarColor = animator.animatedValue as Int
            }
            start()
        }
    }

    private fun closeBottomPickerAnimate() {
        ValueAnimator.ofArgb( Utils.getColor(R.color.colorBlackTransparent60), Color.WHITE).apply {
            duration = 100
            addUpdateListener { animator ->
                activity?.window?.statusBarColor = animator.animatedValue as Int
            }
            start()
        }
        // The panel disappears at once while the 100 ms color fade back to white is still running.
        mBinding.bottomPicker.visibility = View.GONE
    }

    private fun onNextStep(){
        // The birthday is taken as the display-formatted string, not as a date value.
        mModel.userName = mBinding.editTextName.text.toString()
        mModel.birthday = mBinding.buttonDateChoose.text.toString()
        mModel.gender = fetchGender()
        Timber.i(mModel.toString())
        nextStep()
    }

    /**
     * Maps the picker index to a Gender by ordinal, so the order of the gender array must match
     * the enum's declaration order. MALE is returned when no ordinal matches.
     */
    private fun fetchGender(): Gender{
        for(value in Gender.values()){
            if(value.ordinal == mBinding.genderPicker.value){
                return value
            }
        }

        return Gender.MALE
    }

    private fun checkFields(){
        mBinding.buttonContinue.isEnabled = isGenderSelected && isDateSelected && isNameFieldDone
    }

    fun hideKeyboard(activity: Activity){
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new detached View is used, and its window token is null.
        val view: View = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboardFrom(context: Context, view: View){
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showKeyboard(){
        // The nullable cast lets this do nothing when the fragment has no context.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(mBinding.editTextName, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        /**
         * Lets callers build the step around a SignUpModel they already hold, so earlier values
         * carry through.
         */
        fun getInstance(model: SignUpModel) = AboutMeSignUpFragment(model)
    }

}
