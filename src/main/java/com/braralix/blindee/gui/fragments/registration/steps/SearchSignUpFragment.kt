/*
 * Registration step where the user chooses which group they are looking to meet. Four option views
 * act as a single-choice group. A click on one writes the matching LookingToMeet value into the
 * shared SignUpModel, unchecks all four through clearAll, checks the tapped view and enables the
 * done button. Done calls onSignUp from the base class, and back is delegated to the hosting
 * activity.
 */
package com.braralix.blindee.gui.fragments.registration.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentSearchSignUpBinding
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.gui.fragments.registration.BaseSignUpStepFragment
import com.braralix.blindee.models.enums.LookingToMeet

class SearchSignUpFragment(mModel: SignUpModel) : BaseSignUpStepFragment(mModel), View.OnClickListener {
    private lateinit var mBinding: FragmentSearchSignUpBinding

    companion object {
        fun getInstance(model: SignUpModel) = SearchSignUpFragment(model)
    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment, and the step
     * then works on a new, empty SignUpModel.
     */
    constructor(): this(SignUpModel())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the view to the container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_sign_up, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            typeSearchEveryone.setOnClickListener(this@SearchSignUpFragment)
            typeSearchFemale.setOnClickListener(this@SearchSignUpFragment)
            typeSearchMale.setOnClickListener(this@SearchSignUpFragment)
            typeSearchTransgender.setOnClickListener(this@SearchSignUpFragment)
            imageViewBack.setOnClickListener(this@SearchSignUpFragment)
            buttonDone.setOnClickListener(this@SearchSignUpFragment)
        }
    }

    override fun onClick(v: View?) {
        // A null view yields a null id and matches no branch.
        when(v?.id) {
            R.id.imageViewBack -> {
                activity?.onBackPressed()
            }
            // clearAll must run before the tapped option is checked, or the tapped option would be
            // unchecked too. For example, with Female checked, tapping Male sets the model to
            // MALE, clears all four options and then checks only Male.
            R.id.typeSearchMale -> {
                mModel.lookingToMeet = LookingToMeet.MALE
                clearAll()
                mBinding.typeSearchMale.isChecked = true
                // Done starts usable only after an option is chosen, and nothing in this class
                // disables it again.
                mBinding.buttonDone.isEnabled = true
            }
            R.id.typeSearchFemale -> {
                mModel.lookingToMeet = LookingToMeet.FEMALE
                clearAll()
                mBinding.typeSearchFemale.isChecked = true
                mBinding.buttonDone.isEnabled = true
            }
            R.id.typeSearchTransgender -> {
                mModel.lookingToMeet = LookingToMeet.TRANSGENDER
                clearAll()
                mBinding.typeSearchTransgender.isChecked = true
                mBinding.buttonDone.isEnabled = true
            }
            R.id.typeSearchEveryone -> {
                mModel.lookingToMeet = LookingToMeet.EVERYONE
                clearAll()
                mBinding.typeSearchEveryone.isChecked = true
                mBinding.buttonDone.isEnabled = true
            }
            // onSignUp is reached only through this button, which is enabled by one of the option
            // branches above.
            R.id.buttonDone -> {
                onSignUp()
            }
        }
    }

    /**
     * The checked state of the options is not bound to the model, so this manual reset is what
     * keeps exactly one option checked on screen.
     */
    private fun clearAll() {
        mBinding.typeSearchMale.isChecked = false
        mBinding.typeSearchFemale.isChecked = false
        mBinding.typeSearchTransgender.isChecked = false
        mBinding.typeSearchEveryone.isChecked = false
    }

}
