/*
 * Shows the user's profile for editing and keeps a grid of six photo slots in sync with the
 * server. The starting Profile arrives in the launching intent and fills the view model and the
 * photo adapter. Tapping an info row opens ChangeProfileInfoActivity for a result, and the
 * returned Profile replaces the bound one. Adding, removing or dragging a photo calls
 * PhotoManager, and every successful PhotosResponse rebuilds the whole grid from the server's
 * list. A separate flow logs in with Facebook and links that account to the profile.
 */
package com.braralix.blindee.gui.activities.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.braralix.base.helper.drag_and_drop.SimpleItemTouchHelperCallback
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityEditProfileBinding
import com.braralix.blindee.databinding.viewmodels.EditProfileActivityViewModel
import com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel
import com.braralix.blindee.gui.activities.facebook.FacebookActivity
import com.braralix.blindee.gui.adapters.recyclerview.ProfileImageRvAdapter
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.helpers.FacebookRxHelper
import com.braralix.blindee.managers.network.PhotoManager
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.models.ImageData
import com.braralix.network.models.FacebookUserInfo
import com.braralix.network.models.profile.Photos
import com.braralix.network.models.profile.Profile
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.PhotosResponse
import com.braralix.network.net.response.ProfileInfoResponse
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import com.braralix.network.net.rest.ServerAddress

class EditProfileActivity : FacebookActivity(), View.OnClickListener, ProfileImageViewModel.OnProfileImageListener {

    /**
     * Created on first use, which happens in handleProfilePhotos during loadProfile, before
     * initProfileImages attaches it to the RecyclerView. After a drag, the rank is sent to the
     * server only when the moved slot holds image data, so moving an empty placeholder changes
     * nothing remotely.
     */
    private val mProfileImagesAdapter: ProfileImageRvAdapter by lazy {
        return@lazy ProfileImageRvAdapter().apply {
            setOnProfileImageListener(onProfileImageListener = this@EditProfileActivity)
            setOnChangePositionListener { image, newPosition ->
                Timber.i("Item: ${image.imageId}, pos: $newPosition")
                if (image.imageData.get() != null)
                    updatePhotoPosition(image.imageId, newPosition)
            }
        }
    }
    /**
     * Built from SimpleItemTouchHelperCallback around the adapter. Assigned in initProfileImages,
     * so it must not be read before onCreate has run.
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper
    /**
     * Assigned in onCreate before any other method uses it. Every view and listener below is
     * reached through it.
     */
    private lateinit var mBinding: ActivityEditProfileBinding
    /**
     * Holds the most recently shown image chooser. It is replaced each time onAddProfileImage
     * runs.
     */
    private var mBottomSheet: LoadImageChooserBottomSheet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist and have its view model before loadProfile runs, because
        // loadProfile writes into viewModel.profileModel.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        mBinding.viewModel = EditProfileActivityViewModel()
        loadProfile()
        initProfileImages()
        mBinding.imageViewBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.itemProfileInfoName.setOnClickListener(this)
        mBinding.itemProfileInfoBirthday.setOnClickListener(this)
        mBinding.itemProfileInfoGender.setOnClickListener(this)
        mBinding.itemProfileInfoBio.setOnClickListener(this)
        mBinding.itemProfileInfoArtists.setOnClickListener(this)
        mBinding.itemProfileInfoMovies.setOnClickListener(this)
        mBinding.itemProfileInfoFood.setOnClickListener(this)
        mBinding.viewConnectFacebook.setOnClickListener {
            onLoginWithFacebookRegister()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each row sends its current text together with an action string.
            // ChangeProfileInfoActivity uses that action to decide which field it edits.
            R.id.itemProfileInfoName -> startChangeProfile(ChangeProfileInfoActivity.ACTION_CHANGE_NAME, mBinding.itemProfileInfoName.getInformation())
            R.id.itemProfileInfoBirthday -> startChangeProfile(ChangeProfileInfoActivity.ACTION_CHANGE_BIRTHDAY, mBinding.itemProfileInfoBirthday.getInformation())
            R.id.itemProfileInfoGender -> startChangeProfile(ChangeProfileInfoActivity.ACTION_CHANGE_GENDER, mBinding.itemProfileInfoGender.getInformation())
            R.id.itemProfileInfoBio -> startChangeProfile(ChangeProfileInfoActivity.ACTION_CHANGE_BIO, mBinding.itemProfileInfoBio.getInformation())
            R.id.itemProfileInfoArtists -> startChangeProfile(ChangeProfileInfoActivity.ACTION_CHANGE_ARTISTS, mBinding.itemProfileInfoArtists.getInformation())
            R.id.itemProfileInfoMovies -> startChangeProfile(ChangeProfileInfoActivity.ACTION_CHANGE_MOVIES, mBinding.itemProfileInfoMovies.getInformation())
            R.id.itemProfileInfoFood -> startChangeProfile(ChangeProfileInfoActivity.ACTION_CHANGE_FOOD, mBinding.itemProfileInfoFood.getInformation())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for the profile-info request is handled. Any other result, or a
        // result with no data, still reaches super, which Facebook login results need.
        if (requestCode == REQUEST_CHANGE_PROFILE_INFO &&
                resultCode == Activity.RESULT_OK &&
                data != null) {
            val extras = data.extras
            if (extras != null) {
                val profile = extras.getSerializable("profile_info_key") as Profile
                // Only the bound profile fields are refreshed. The photo grid is left as it is.
                mBinding.viewModel?.profileModel?.set(profile)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAddProfileImage(imageData: ObservableField<ImageData>, state: ObservableInt) {
        val bottomSheet = LoadImageChooserBottomSheet(object : LoadImageChooserBottomSheet.OnLoadImageChooserListener {
            override fun onSuccessImageUri(imageUri: Uri) {
                // A picked URI only marks the slot filled and shows the image locally. In this
                // branch, unlike the bitmap branch, uploadPhoto is not called.
                state.set(ProfileImageViewModel.STATE_UPLOADED)
                imageData.set(ImageData(uri = imageUri))
            }

            override fun onSuccessBitmap(bitmap: Bitmap) {
                state.set(ProfileImageViewModel.STATE_UPLOADED)
                imageData.set(ImageData(bitmap = bitmap))
                // The bitmap just stored is read back and uploaded. The server's reply then
                // rebuilds the grid, replacing this local slot.
                uploadPhoto(imageData.get())
            }
        })

        bottomSheet.show(supportFragmentManager, LoadImageChooserBottomSheet::class.java.simpleName)
        mBottomSheet = bottomSheet
    }

    override fun onRemoveProfileImage(imageId: Int, state: ObservableInt) {
        val dialog = SimpleDialogFragment()
        dialog.setOnFragmentDialogClickListener(object : SimpleDialogFragment.OnFragmentDialogClickListener {
            override fun onCancelClick(dialogFragment: DialogFragment) {
                dialogFragment.dismiss()
            }

            override fun onConfirmClick(dialogFragment: DialogFragment) {
                // The slot is cleared right away, before the server answers. If the delete fails,
                // handleError only shows a snackbar and the slot stays empty.
                state.set(ProfileImageViewModel.STATE_EMPTY)
                dialogFragment.dismiss()
                deletePhoto(imageId)
            }

        })
        dialog.show(supportFragmentManager, SimpleDialogFragment.TAG)

    }

    private fun startChangeProfile(
            sendAction: String,
            information: String?) {
        val intent = Intent(this, ChangeProfileInfoActivity::class.java)
        intent.putExtra(ChangeProfileInfoActivity.EXTRA_PROFILE_INFO, information)
        intent.action = sendAction
        // The result comes back to onActivityResult under REQUEST_CHANGE_PROFILE_INFO.
        startActivityForResult(intent, REQUEST_CHANGE_PROFILE_INFO)
    }

    private fun initProfileImages() {
        mBinding.recyclerViewProfileImages.adapter = mProfileImagesAdapter
        val callback = SimpleItemTouchHelperCallback(mProfileImagesAdapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        // Attaching to the RecyclerView turns on the drag gestures that end in the adapter's
        // change-position listener.
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerViewProfileImages)
    }


    private fun loadProfile() {
        val extras = this.intent.extras
        if (extras != null) {
            // Nothing is loaded when the intent has no extras. The profile must be stored under
            // EXTRA_PROFILE as a Serializable Profile.
            val profile = extras.getSerializable(EXTRA_PROFILE) as Profile
            mBinding.viewModel?.profileModel?.set(profile)
            val photos = profile.photos
            handleProfilePhotos(photos)
            // The "connect Facebook" text is hidden once the profile is already linked.
            mBinding.textViewConnectViewFacebook.visibility = if (profile.isFacebookConnected) View.GONE else View.VISIBLE
        }
    }

    private fun handleProfilePhotos(photos: List<Photos>) {
        // The grid is always rebuilt from scratch, so slot order follows the order of the list
        // passed in.
        mProfileImagesAdapter.clear()
        for (i in photos.indices) {
            val photo = photos[i]
            mProfileImagesAdapter.addItem(ProfileImageViewModel().apply {
                // The server returns a relative resource address, so the host is prepended here;
                // the slot is marked STATE_UPLOADED (filled) and keeps the server id for later delete and
                // rank calls.
                imageData.set(ImageData(imageUrl = ServerAddress.url("https://api.example") + photo.resourceAddress))
                state.set(ProfileImageViewModel.STATE_UPLOADED)
                imageId = photo.id
            })
        }
        // Fill the remaining slots up to six with empty placeholders
        if (photos.size < 6) {
            // For example, 2 photos give 2 filled slots plus 4 empty ones, 6 in total. With 6 or
            // more photos no placeholders are added and every photo is shown.
            val emptySlotCount = 6 - photos.size
            for (i in 0 until emptySlotCount) {
                mProfileImagesAdapter.addItem(ProfileImageViewModel())
            }
        }
    }

    fun uploadPhoto(imageData: ImageData?) {
        // The same pattern is used in deletePhoto and updatePhotoPosition. The dialog appears when
        // the request is subscribed and is hidden on either success or error, before the result
        // reaches handlePhotosResponse or handleError. The subscription is registered with the
        // manager's disposables.
        val progressDialog = ProgressDialog.getInstance()
        val manager = PhotoManager.from(this)
        manager.addToDisposable(PhotoManager.from(this)
                .addProfilePhoto(imageData)
                .doOnSubscribe {
                    progressDialog?.showProgress(this, getString(R.string.action_updating), false)
                }
                .doOnSuccess { progressDialog?.hideProgress() }
                .doOnError { progressDialog?.hideProgress() }
                .subscribe(this::handlePhotosResponse, this::handleError))
    }

    /**
     * The server answers with the remaining photos, and that list replaces the grid.
     */
    fun deletePhoto(imageId: Int) {
        val progressDialog = ProgressDialog.getInstance()
        val manager = PhotoManager.from(this)
        manager.addToDisposable(PhotoManager.from(this)
                .deleteProfilePhoto(imageId)
                .doOnSubscribe {
                    progressDialog?.showProgress(this, getString(R.string.action_deleting), false)
                }
                .doOnSuccess { progressDialog?.hideProgress() }
                .doOnError { progressDialog?.hideProgress() }
                .subscribe(this::handlePhotosResponse, this::handleError))
    }

    /**
     * newPosition is the adapter position reported after the drag. The returned photo list
     * re-sorts the grid into the server's rank order.
     */
    internal fun updatePhotoPosition(imageId: Int, newPosition: Int) {
        val progressDialog = ProgressDialog.getInstance()
        val manager = PhotoManager.from(this)
        manager.addToDisposable(PhotoManager.from(this)
                .updateProfilePhotoRank(imageId, newPosition)
                .doOnSubscribe {
                    progressDialog?.showProgress(this, getString(R.string.action_updating), false)
                }
                .doOnSuccess { progressDialog?.hideProgress() }
                .doOnError { progressDialog?.hideProgress() }
                .subscribe(this::handlePhotosResponse, this::handleError))
    }

    /**
     * Refreshes only the photo grid from a full profile response. A failed response leaves
     * everything unchanged.
     */
    private fun handleProfileInfoResponse(response: ProfileInfoResponse) {
        if (response.isSuccess) {
            val profile = response.profile
            val photos = profile.photos
            handleProfilePhotos(photos)
        }
    }

    private fun handlePhotosResponse(response: PhotosResponse) {
        // An unsuccessful response is ignored, so any state already changed locally, such as a
        // cleared or uploaded slot, stays as it is.
        if (response.isSuccess) {
            val photos = response.photos
            handleProfilePhotos(photos)
        }
    }

    private fun handleError(error: Throwable) {
        // A missing connection is not logged, but the snackbar is still shown. It shows the same
        // upload-failed text for upload, delete and rank errors.
        if (error !is NoConnectivityException) {
            Timber.e(error)
        }
        Snackbar.make(mBinding.root, getString(R.string.error_upload_image_failed), Snackbar.LENGTH_LONG).show()
    }

    private fun onLoginWithFacebookRegister() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A still-valid session is logged out first, so the login flow always asks the user again
        // instead of reusing the old token.
        if (accessToken != null && !accessToken.isExpired) {
            LoginManager.getInstance().logOut()
        }
        // The login runs on the io scheduler, and its result is delivered on the main thread.
        // Login errors are only logged.
        FacebookRxHelper.disposable.add(FacebookRxHelper.loginWithFacebook(this, callbackManager)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.i("Result: $it")
                    joinFacebookToProfile(it)
                }) {
                    Timber.e(it)
                })
    }


    private fun joinFacebookToProfile(facebookUserInfo: FacebookUserInfo) {
        val manager = ProfileManager.from(this)
        // On success the "connect Facebook" text is hidden, matching what loadProfile does for an
        // already linked profile. Failures are only logged.
        manager.addToDisposable(ProfileManager.from(this).joinToFacebook(facebookUserInfo.id).subscribe(Consumer {
            if (it.isSuccess) {
                mBinding.textViewConnectViewFacebook.visibility = View.GONE
            }
        }) { t -> Timber.e(t) })
    }

    companion object {
        /**
         * Intent key under which the caller must put the Profile that loadProfile reads.
         */
        const val EXTRA_PROFILE = "extra_profile"
        /**
         * Request code matched in onActivityResult to recognise results from
         * ChangeProfileInfoActivity.
         */
        const val REQUEST_CHANGE_PROFILE_INFO = 10233
    }

}
