/*
 * Shows a bottom sheet with three choices: take a photo, pick one from the gallery, or cancel.
 * Taking or picking a photo first asks for permissions through PermissionX. Only when every
 * permission is granted does it start the in-app CameraActivity (request code 1002) or a gallery
 * chooser (request code 1001). onActivityResult closes the sheet and routes by request code: a
 * gallery pick gives a Uri and then an orientation-corrected Bitmap, while a camera result is read
 * from the shared CameraUtils.TEMP_MADE_PHOTO_RESULT. Results reach the caller only through the
 * listener passed to the secondary constructor, so a sheet built with the no-argument constructor
 * delivers nothing.
 */
package com.braralix.blindee.gui.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.camera.CameraActivity
import com.braralix.blindee.managers.network.PhotoManager
import com.braralix.blindee.utils.camera.CameraUtils
import com.braralix.blindee.utils.extensions.flip
import com.braralix.blindee.utils.image.ImageHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.otaliastudios.cameraview.controls.Facing
import com.permissionx.guolindev.PermissionX

import timber.log.Timber

class LoadImageChooserBottomSheet() : BottomSheetDialogFragment(), View.OnClickListener {

    private var imageUri: Uri? = null
    /**
     * Every use checks isInitialized first, so when no listener was given, results are dropped
     * silently rather than throwing.
     */
    private lateinit var mOnLoadImageChooserListener: OnLoadImageChooserListener

    /**
     * Fragment recreation uses the no-argument primary constructor, which leaves the listener
     * unset.
     */
    constructor(onLoadImageChooserListener: OnLoadImageChooserListener) : this() {
        mOnLoadImageChooserListener = onLoadImageChooserListener
    }

    /**
     * The view already exists at this point, so its parent container can be made transparent and
     * the inflated layout's own background is what shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view?.parent as? View
        parent?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // All three rows send their clicks to this fragment's onClick, which dispatches on the
        // view id.
        val view = inflater.inflate(R.layout.bottom_sheet_load_image_chooser, container, false)
        view.findViewById<TextView>(R.id.textViewTakePhoto).setOnClickListener(this)
        view.findViewById<TextView>(R.id.textViewLoadFromGallery).setOnClickListener(this)
        view.findViewById<TextView>(R.id.textViewCancel).setOnClickListener(this)
        return view
    }

    /**
     * The sheet is dismissed first for every request code and result, so a cancelled pick or
     * capture also closes it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        dismiss()
        when (requestCode) {
            1001 -> {
                // A gallery result needs RESULT_OK, a non-null intent and a non-null data Uri; if
                // any is missing, nothing is delivered.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // getBitmap decodes the whole image synchronously on the calling thread.
                        val selectedImage =
                            MediaStore.Images.Media.getBitmap(context?.contentResolver, uri)
                        if (::mOnLoadImageChooserListener.isInitialized) {
                            mOnLoadImageChooserListener.let {
                                // The Uri is delivered before the bitmap, so a listener receives
                                // both in that order.
                                it.onSuccessImageUri(uri)
                                if (selectedImage != null) {
                                    // Orientation is taken from the file path behind the Uri, and
                                    // that path may be null when the provider exposes no DATA
                                    // column.
                                    val modifyOrientationBmp = ImageHelper.modifyOrientation(
                                        selectedImage,
                                        getRealPathFromURI(uri)
                                    )
                                    it.onSuccessBitmap(modifyOrientationBmp)
                                }
                            }
                        }
                        dismiss()
                    }
                }
            }
            1002 -> {
                // A camera result carries no image in the intent, so the photo is read from shared
                // state instead.
                if (resultCode == Activity.RESULT_OK) {
                    convertPhotoResultToBitmap()
                    dismiss()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("CheckResult")
    private fun convertPhotoResultToBitmap() {
        // If the shared result is null or decoding yields a null bitmap, no callback fires; the
        // photo is scaled to PhotoManager's maximum width and height.
        CameraUtils.TEMP_MADE_PHOTO_RESULT?.toBitmap(PhotoManager.MAX_PHOTO_WIDTH, PhotoManager.MAX_PHOTO_HEIGHT) { bitmap ->
            if (::mOnLoadImageChooserListener.isInitialized && bitmap != null) {
                if (CameraUtils.TEMP_MADE_PHOTO_RESULT?.facing == Facing.FRONT) {
                    // Flip if facing is front
                    val newBitmap = bitmap.flip(-1F, 1F, bitmap.width / 2F, bitmap.height / 2F)
                    mOnLoadImageChooserListener.onSuccessBitmap(newBitmap)
                } else {
                    mOnLoadImageChooserListener.onSuccessBitmap(bitmap)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        Timber.i("Clicked: %d", v?.id)
        when (v?.id) {
            R.id.textViewLoadFromGallery -> {
                onGetFromGallery()
            }
            R.id.textViewTakePhoto -> {
                onGetFromCamera()
            }
            R.id.textViewCancel -> {
                dismiss()
            }
        }
    }

    /**
     * Only the storage permission is requested; if the user denies it, the flow ends without any
     * callback.
     */
    private fun onGetFromGallery() {
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setDialogTintColor(
                ContextCompat.getColor(requireContext(), R.color.colorPink650),
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "To choose picture, please, provide following permission",
                    "OK",
                    "Cancel"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "To choose picture, please, allow following permission in settings",
                    "Settings",
                    "Cancel"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    // This runs only when every requested permission was granted.
                    getFromGallery()
                }
            }
    }

    private fun getFromGallery() {
        val selectIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(
            Intent.createChooser(selectIntent, "Select Photo"),
            1001
        )
    }

    /**
     * Both camera and storage permissions must be granted before the in-app camera screen opens.
     */
    private fun onGetFromCamera() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .setDialogTintColor(
                ContextCompat.getColor(requireContext(), R.color.colorPink650),
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
            )
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "To take picture, please, provide following permission",
                    "OK",
                    "Cancel"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "To take picture, please, allow following permission in settings",
                    "Settings",
                    "Cancel"
                )
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    getFromInternalCamera()
                }
            }
    }

    private fun getFromCamera() {
        val values = ContentValues()

        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")

        imageUri = context?.contentResolver
            ?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 1002)
    }

    private fun getFromInternalCamera() {
        // The request code 1002 must match the camera branch in onActivityResult.
        startActivityForResult(Intent(context, CameraActivity::class.java), 1002)
    }

    /**
     * Returns null for a null URI, a null cursor, an empty cursor or one without the DATA column.
     */
    private fun getRealPathFromURI(contentUri: Uri?): String? {
        contentUri ?: return null
        var path: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context?.contentResolver?.query(contentUri, proj, null, null, null)
            ?: return path
        // Only the first row of the query result is read.
        if (cursor.moveToFirst()) {
            val columnIndex: Int =
                cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex >= 0) path = cursor.getString(columnIndex)
        }
        cursor.close()
        return path
    }

    /**
     * Each method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface OnLoadImageChooserListener {
        fun onSelectMenuItemClick(itemId: Int?) {}
        fun onSuccessBitmap(bitmap: Bitmap) {}
        fun onSuccessImageUri(imageUri: Uri) {}
    }
}
