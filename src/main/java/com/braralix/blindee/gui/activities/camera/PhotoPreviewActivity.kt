/*
 * Shows the photo held in the shared CameraUtils.TEMP_MADE_PHOTO_RESULT as a bitmap no larger than
 * PhotoManager's maximum size, mirrored for front-camera shots. Done returns RESULT_OK and leaves
 * that shared result set for the caller. Back, the back arrow and a missing result all clear it
 * and return RESULT_CANCELED.
 */
package com.braralix.blindee.gui.activities.camera

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityPhotoPreviewBinding
import com.braralix.blindee.managers.network.PhotoManager
import com.braralix.blindee.utils.Utils
import com.braralix.blindee.utils.camera.CameraUtils
import com.braralix.blindee.utils.extensions.flip
import com.braralix.blindee.utils.extensions.marginPx
import com.otaliastudios.cameraview.controls.Facing

class PhotoPreviewActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityPhotoPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo_preview)

        // With no photo the activity finishes at once, but init still runs; initPhotoPreview then
        // does nothing because it reads the same null field.
        if (CameraUtils.TEMP_MADE_PHOTO_RESULT == null)
            onFinishResultCanceled()

        init()
    }

    private fun init() {
        initPhotoPreview()
        initListeners()
    }

    private fun initListeners() {
        mBinding.imageViewBack.setOnClickListener { onFinishResultCanceled() }
        // Bottom margin is the 24dp dimension plus the bottom system inset, so the button stays
        // above the navigation bar; the insets are returned unconsumed.
        mBinding.buttonDone.setOnApplyWindowInsetsListener { view, insets ->
            view.marginPx(bottom = Utils.getDimens(R.dimen.margin_dp_24) + insets.systemWindowInsetBottom)
            insets
        }
        mBinding.buttonDone.setOnClickListener { onFinishResultOk() }
    }

    private fun initPhotoPreview() {
        // The decoded bitmap may arrive null: a null one is passed as is and leaves the view
        // empty, and only a non-null one is flipped.
        CameraUtils.TEMP_MADE_PHOTO_RESULT?.also { result ->
            result.toBitmap(PhotoManager.MAX_PHOTO_WIDTH, PhotoManager.MAX_PHOTO_HEIGHT) { bitmap ->
                if (result.facing == Facing.FRONT) {
                    // Mirror front-camera shots horizontally around the bitmap centre
                    mBinding.photoView.setImageBitmap(
                        bitmap?.let {
                            it.flip(-1f, 1f, it.width / 2f, it.height / 2f)
                        }
                    )
                } else {
                    mBinding.photoView.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun onBackPressed() {
        onFinishResultCanceled()
    }

    /**
     * Unlike cancel, this keeps TEMP_MADE_PHOTO_RESULT set so the calling screen can still use the
     * photo.
     */
    private fun onFinishResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onFinishResultCanceled() {
        CameraUtils.TEMP_MADE_PHOTO_RESULT = null
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
