/*
 * Registration step that lets the user pick a profile photo and then move on. The layout is
 * inflated through data binding, and an ImageViewModel is bound to it, so setting its imageData
 * field is how the chosen picture reaches the screen. Tapping the avatar or the info text opens
 * LoadImageChooserBottomSheet. Its callback stores the result in the view model and enables the
 * continue button, and for a bitmap result it also writes the bitmap into the shared SignUpModel.
 * Continue logs the model and hands control to nextStep from the base class.
 */
package com.braralix.blindee.gui.fragments.registration.steps

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentPhotoSignUpBinding
import com.braralix.blindee.databinding.models.SignUpModel
import com.braralix.blindee.databinding.viewmodels.ImageViewModel
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.fragments.registration.BaseSignUpStepFragment
import com.braralix.blindee.models.ImageData
import timber.log.Timber

class PhotoSignUpFragment(mModel: SignUpModel) : BaseSignUpStepFragment(mModel), View.OnClickListener,
    LoadImageChooserBottomSheet.OnLoadImageChooserListener{

    private lateinit var mBinding: FragmentPhotoSignUpBinding
    /**
     * Created lazily on first access, which happens in onViewCreated, and then kept for the life
     * of this fragment instance.
     */
    private val mViewModel by lazy { ImageViewModel() }
    /**
     * Replaced with a new sheet each time the chooser is opened, so it only refers to the most
     * recent sheet.
     */
    private lateinit var mBottomSheet: LoadImageChooserBottomSheet

    companion object {
        const val REQUEST_GALLERY_PHOTO = 1001
        const val REQUEST_CAMERA_PHOTO = 1002
        fun getInstance(model: SignUpModel) = PhotoSignUpFragment(model)
    }

    /**
     * Android recreates fragments through a no-argument constructor, and in that case this step
     * starts with a fresh, empty SignUpModel instead of the shared one.
     */
    constructor(): this(SignUpModel())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_sign_up, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closes any soft keyboard still shown when this step's view is created, since this screen
        // has no text input.
        hideKeyboard()
        with(mBinding) {
            viewModel = mViewModel
            imageViewBack.setOnClickListener(this@PhotoSignUpFragment)
            textViewInfoPhoto.setOnClickListener(this@PhotoSignUpFragment)
            imageViewAvatar.setOnClickListener(this@PhotoSignUpFragment)
            buttonContinue.setOnClickListener(this@PhotoSignUpFragment)
        }
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.imageViewBack -> {
                activity?.onBackPressed()
            }
            // Both the avatar and the info text open the same chooser.
            R.id.imageViewAvatar, R.id.textViewInfoPhoto -> {
                openGetPhotoActions()
            }
            R.id.buttonContinue -> {
                onNextStep()
            }
        }
    }

    private fun onNextStep() {
        // Logs the current sign-up model through Timber before leaving the step.
        Timber.i(mModel.toString())
        nextStep()
    }

    private fun openGetPhotoActions() {
        // The chosen image is shown in the avatar and unlocks the continue button
        mBottomSheet = LoadImageChooserBottomSheet(object : LoadImageChooserBottomSheet.OnLoadImageChooserListener {
            override fun onSuccessImageUri(imageUri: Uri) {
                mViewModel.imageData.set(ImageData(uri = imageUri))
                mBinding.buttonContinue.isEnabled = true
            }

            // Only this bitmap path copies the image into mModel; the URI path updates just the
            // view model and the button.
            override fun onSuccessBitmap(bitmap: Bitmap) {
                mViewModel.imageData.set(ImageData(bitmap = bitmap))
                mBinding.buttonContinue.isEnabled = true
                mModel.bitmap = bitmap
            }
        })
        // The fragment's simple class name is used as the tag in the parent fragment manager.
        mBottomSheet.show(parentFragmentManager, PhotoSignUpFragment::class.java.simpleName)
    }

    private fun showKeyboard() {
        // The cast is to a nullable type, so a detached fragment with no context skips the call
        // instead of throwing.
        val inputMethodManager: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(
            mBinding.root,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    private fun hideKeyboard() {
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not explicitly opened by the user.
        val inputMethodManager: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(mBinding.root.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

}
