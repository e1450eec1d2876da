/*
 * Runs a camera capture screen with a live preview tied to the activity lifecycle. Tapping the
 * shutter takes a picture and fades in a dim overlay while disabling the button; onPictureTaken
 * then fades the overlay out, re-enables the button and opens PhotoPreviewActivity. The picture
 * reaches that screen through a static field in CameraUtils, not through the intent. A second
 * static flag lets an unrecoverable camera error recreate the activity once before it gives up.
 * When the preview screen returns RESULT_OK, this activity passes the result on and closes.
 */
package com.braralix.blindee.gui.activities.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityCameraBinding
import com.braralix.blindee.utils.camera.CameraUtils
import com.braralix.blindee.utils.extensions.setOnThrottleClickListener
import com.braralix.blindee.utils.extensions.toast
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import timber.log.Timber

class CameraActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityCameraBinding

    companion object {
        /**
         * Request code passed when starting the preview screen.
         */
        private const val REQUEST_PHOTO_PREVIEW = 1002
    }

    // activity init

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before init, because every listener and helper below reads
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        init()
    }

    private fun init() {
        initCamera()
        initListeners()
    }

    private fun initCamera() {
        // Lets the camera view open and close the camera in step with this activity's lifecycle,
        // so no manual open or close calls appear here.
        mBinding.camera.setLifecycleOwner(this)
        mBinding.camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                undimAfterPhotoTaken()
                val intent = Intent(this@CameraActivity, PhotoPreviewActivity::class.java)
                // The picture result is not put into the intent. It is left in a shared static
                // field so the next screen can pick it up.
                CameraUtils.TEMP_MADE_PHOTO_RESULT = result
                startActivityForResult(intent, REQUEST_PHOTO_PREVIEW)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            override fun onCameraOpened(options: CameraOptions) {
                // An opened camera ends the failure streak, so a later error may recreate again.
                CameraUtils.CAMERA_ACTIVITY_ON_ERROR_RECREATED = false
                // Runs here because cameraOptions is only known once the camera is open.
                checkFlashSupport()
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // Recoverable errors are only logged. On the first unrecoverable error the flag is
                // set and the activity recreates. If the new camera opens, the flag is cleared. If
                // it fails again, the flag is still true, so a toast shows, the screen finishes
                // and the flag is cleared for the next launch.
                if (exception.isUnrecoverable) {
                    if (!CameraUtils.CAMERA_ACTIVITY_ON_ERROR_RECREATED) {
                        CameraUtils.CAMERA_ACTIVITY_ON_ERROR_RECREATED = true
                        recreate()
                    } else {
                        toast("Can't connect to camera!")
                        finish()
                        CameraUtils.CAMERA_ACTIVITY_ON_ERROR_RECREATED = false
                    }
                }
                Timber.e(exception)
            }
        })
    }

    private fun initListeners() {
        mBinding.imageViewClose.setOnClickListener {
            finish()
        }
        // dimOnPhotoTake disables this button until onPictureTaken re-enables it, so a second
        // capture cannot start while one is pending.
        mBinding.cardMakePhoto.setOnThrottleClickListener {
            mBinding.camera.takePicture()
            dimOnPhotoTake()
        }
        mBinding.cardChangeFlashState.setOnClickListener {
            onChangeFlashMode()
        }
        mBinding.cardSwitchCamera.setOnThrottleClickListener {
            onChangeCamera()
        }
    }

    // camera handling

    private fun onChangeFlashMode() {
        // Cycles OFF → AUTO → ON → OFF and keeps the icon matching. Any other mode, such as TORCH,
        // falls back to OFF.
        when (mBinding.camera.flash) {
            Flash.OFF -> {
                mBinding.camera.flash = Flash.AUTO
                mBinding.imageFlash.setImageResource(R.drawable.ic_flash_auto_24dp)
            }
            Flash.AUTO -> {
                mBinding.camera.flash = Flash.ON
                mBinding.imageFlash.setImageResource(R.drawable.ic_flash_on_24dp)
            }
            Flash.ON -> {
                mBinding.camera.flash = Flash.OFF
                mBinding.imageFlash.setImageResource(R.drawable.ic_flash_off_24dp)
            }
            else -> {
                mBinding.camera.flash = Flash.OFF
                mBinding.imageFlash.setImageResource(R.drawable.ic_flash_off_24dp)
            }
        }
    }

    private fun onChangeCamera() {
        // Every camera switch resets flash to OFF along with its icon. Any facing other than FRONT
        // or BACK switches to FRONT.
        mBinding.camera.flash = Flash.OFF
        mBinding.imageFlash.setImageResource(R.drawable.ic_flash_off_24dp)
        when (mBinding.camera.facing) {
            Facing.FRONT -> {
                mBinding.camera.facing = Facing.BACK
            }
            Facing.BACK -> {
                mBinding.camera.facing = Facing.FRONT
            }
            else -> {
                mBinding.camera.facing = Facing.FRONT
            }
        }
    }

    private fun checkFlashSupport() {
        // Leave the flash button as is while camera options are unknown
        val supportedFlash = mBinding.camera.cameraOptions?.supportedFlash
        if (supportedFlash != null) {
            // The button shows only if all three modes in the cycle are supported. INVISIBLE hides
            // it but keeps its space in the layout.
            if (supportedFlash.containsAll(
                    listOf(
                        Flash.ON,
                        Flash.OFF,
                        Flash.AUTO
                    )
                )
            ) {
                mBinding.cardChangeFlashState.visibility = View.VISIBLE
            } else {
                mBinding.cardChangeFlashState.visibility = View.INVISIBLE
            }
        }
    }

    // make photo handling

    private fun dimOnPhotoTake() {
        mBinding.cardMakePhoto.isEnabled = false

        mBinding.dim.visibility = View.VISIBLE
        // Alpha is reset to 0 so the 100 ms fade always starts from fully transparent.
        mBinding.dim.alpha = 0f
        mBinding.dim.animate()
            .alpha(1f)
            .setDuration(100)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mBinding.dim.alpha = 1f
                }
            })
    }

    private fun undimAfterPhotoTaken() {
        mBinding.cardMakePhoto.isEnabled = true

        // The 50 ms fade-out sets a new listener, which replaces the one set in dimOnPhotoTake.
        // When the fade ends, the overlay becomes GONE and stops covering the preview.
        mBinding.dim.animate()
            .alpha(0f)
            .setDuration(50)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mBinding.dim.visibility = View.GONE
                }
            })
    }

    // receive callback from activities

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is forwarded, whatever the request code. Any other result leaves the
        // camera open for another shot.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

}
