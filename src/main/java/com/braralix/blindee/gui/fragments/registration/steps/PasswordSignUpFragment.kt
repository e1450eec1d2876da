/*
 * Collects the sign-up password and stores it in the shared model without any server check. When
 * the view is created, the password field takes focus and the keyboard is requested. A text
 * watcher enables the continue button only once the text reaches PASSWORD_LENGTH characters.
 * Continue copies the text into mModel.password, hides the keyboard through the view extension and
 * calls nextStep, while the back icon returns to the previous screen.
 */
package com.braralix.blindee.gui.fragments.registration.steps

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentPasswordSignUpBinding
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.fragments.registration.BaseSignUpStepFragment
import com.braralix.blindee.utils.extensions.hideKeyboard

class PasswordSignUpFragment(mModel: SignUpModel) : BaseSignUpStepFragment(mModel), View.OnClickListener {
    private lateinit var mBinding: FragmentPasswordSignUpBinding

    /**
     * Without a model passed in, the step writes into a new, empty SignUpModel.
     */
    constructor() : this(SignUpModel())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_password_sign_up,
            container,
            false
        )

        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.editTextPassword.requestFocus()
        showKeyboard()

        mBinding.editTextPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(changedText: Editable?) {
                // Length is the only rule: with PASSWORD_LENGTH at 8, "abcdefg" keeps the button
                // off and "abcdefgh" turns it on.
                mBinding.buttonContinue.isEnabled = changedText.toString().length >= PASSWORD_LENGTH
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding.imageViewBack.setOnClickListener(this)
        mBinding.buttonContinue.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageViewBack -> {
                activity?.onBackPressed()
            }
            R.id.buttonContinue -> {
                onNextStep()
            }
        }
    }


    private fun onNextStep() {
        // The password is saved before nextStep so the model already holds it when the flow
        // advances; nothing else about it is checked here.
        mModel.password = mBinding.editTextPassword.text.toString()

        mBinding.editTextPassword.hideKeyboard()
        mBinding.editTextPassword.clearFocus()

        nextStep()
    }



    companion object {

        /**
         * Minimum password length, counted in characters of the field text.
         */
        const val PASSWORD_LENGTH = 8
        fun getInstance(model: SignUpModel): PasswordSignUpFragment {
            return PasswordSignUpFragment(model)
        }
    }


    /**
     * Asks for the keyboard on the password field; nothing happens when there is no context or no
     * input method service.
     */
    private fun showKeyboard() {
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.showSoftInput(mBinding.editTextPassword, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.editTextPassword.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }


}
