/*
 * Shows the signed-in user's profile screen: profile data, an avatar that can be replaced and
 * uploaded, and a location label. On each resume the label is refreshed from the location saved in
 * Settings and the profile is fetched again. Location is looked up only when none is saved:
 * permissions are requested, then location settings are checked while the last known fix is read,
 * geocoded into a name and saved. Each network call is an Rx chain added to its manager's
 * disposables, and results are applied to the data binding on the main thread.
 */
package com.braralix.blindee.gui.fragments.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.braralix.base.gui.activities.BaseViewPagerActivity
import com.braralix.base.gui.fragments.BaseViewPagerFragment
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentProfileBinding
import com.braralix.blindee.databinding.adapters.ImageViewDataBindingAdapter
import com.braralix.blindee.gui.activities.profile.EditProfileActivity
import com.braralix.blindee.gui.activities.settings.SettingsActivity
import com.braralix.blindee.gui.adapters.viewpager.FragmentViewPagerAdapter
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.gui.dialogs.ProgressDialog
import com.braralix.blindee.gui.fragments.registration.steps.PhotoSignUpFragment
import com.braralix.blindee.managers.network.PhotoManager
import com.braralix.blindee.managers.network.ProfileManager
import com.braralix.blindee.managers.network.SettingsManager
import com.braralix.blindee.models.ImageData
import com.braralix.blindee.models.UserLocationInfo
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.extensions.setOnThrottleClickListener
import com.braralix.blindee.utils.extensions.toast
import com.braralix.network.net.exceptions.NoConnectivityException
import com.braralix.network.net.response.ProfileInfoResponse
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.permissionx.guolindev.PermissionX
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import com.braralix.network.net.rest.ServerAddress

/**
 * Needs a host activity that is a BaseViewPagerActivity, and reads and writes the user's location
 * through Settings.
 */
class ProfileFragment : BaseViewPagerFragment() {

    /**
     * Created in onCreateView; every other method reads views and binding variables through it.
     */
    private lateinit var mBinding: FragmentProfileBinding
    /**
     * Replaced by a new sheet each time the avatar is tapped.
     */
    private lateinit var mBottomSheet: LoadImageChooserBottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so the pending location flow is not
        // restarted.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the host is not a BaseViewPagerActivity; openPage relies on this view
        // pager.
        setActivityViewPager(activity as BaseViewPagerActivity)
        mBinding.apply {
            imageViewMain.setOnThrottleClickListener { onOpenMain() }
            buttonSettings.setOnThrottleClickListener { onSettings() }
            buttonEditProfile.setOnThrottleClickListener { onEditProfile() }
            roundImageView.setOnThrottleClickListener { openGetPhotoActions() }
        }
        // Runs once per view creation, while onResume runs on every return to the screen.
        postRequestLocation()
    }

    override fun onResume() {
        super.onResume()
        // The Boolean result is ignored here; the call only refreshes the location label.
        checkAvailableSavedLocation()
        loadData()
    }

    private fun postRequestLocation() {
        // Skips the request if the fragment has no activity. The 500 ms delay runs the permission
        // prompt after the view is shown.
        Handler(activity?.mainLooper ?: return).postDelayed({
            requestLocationPermission()
        }, 500)
    }

    private fun onOpenMain() {
        openPage(FragmentViewPagerAdapter.MAIN_PAGE)
    }

    /**
     * Fetches a fresh profile rather than reusing the bound model, so the editor receives the
     * server's current data. A failed response does nothing, and an error is only logged.
     */
    private fun onEditProfile() {
        ProfileManager.from(context).addToDisposable(
            ProfileManager.from(context).fetchProfileInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Nothing opens when the response is not a success.
                        if (it.isSuccess) {
                            startActivity(
                                Intent(context, EditProfileActivity::class.java).apply {
                                    putExtra(EditProfileActivity.EXTRA_PROFILE, it.profile)
                                }
                            )
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    private fun onSettings() {
        // getUserSettings already observes on the main thread, so startActivity runs there.
        SettingsManager.from(context).addToDisposable(
            SettingsManager.from(context).getUserSettings()
                .subscribe(
                    {
                        // Like onEditProfile, an unsuccessful result opens nothing.
                        if (it.isSuccess) {
                            startActivity(
                                Intent(context, SettingsActivity::class.java).apply {
                                    putExtra(SettingsActivity.EXTRA_SETTINGS, it.settings)
                                }
                            )
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    private fun openGetPhotoActions() {
        mBottomSheet = LoadImageChooserBottomSheet( object : LoadImageChooserBottomSheet.OnLoadImageChooserListener {

            // A URI result is only previewed; unlike the bitmap path it is not uploaded here.
            override fun onSuccessImageUri(imageUri: Uri) {
                mBinding.imageData = ImageData(uri = imageUri)
                mBinding.invalidateAll()
            }

            override fun onSuccessBitmap(bitmap: Bitmap) {
                mBinding.imageData = ImageData(bitmap = bitmap)
                mBinding.invalidateAll()
                // Uploads whatever imageData now holds, so it must come after the assignment
                // above.
                uploadPhoto()
            }
        })
        mBottomSheet.show(requireFragmentManager(), PhotoSignUpFragment::class.java.simpleName)
    }

    /**
     * Sends mBinding.imageData as the new avatar. The progress dialog shows on subscribe and hides
     * on either success or error, before handleResponse or handleError runs. The dialog comes from
     * a shared instance and may be null, in which case no progress is shown.
     */
    fun uploadPhoto() {
        val dialog = ProgressDialog.getInstance()

        PhotoManager.from(context).addToDisposable(
            PhotoManager.from(context).updateProfilePhotoAvatar(mBinding.imageData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialog?.showProgress(context, getString(R.string.action_updating), false) }
                .doOnSuccess { dialog?.hideProgress() }
                .doOnError { dialog?.hideProgress() }
                .subscribe(
                    { handleResponse(it) },
                    { handleError(it) }
                )
        )
    }

    private fun handleResponse(response: ProfileInfoResponse) {
        if (response.isSuccess) {
            // The server response replaces the local preview with the stored photo, read from the
            // first entry of the photos list (none: the placeholder).
            mBinding.model = response.profile
            ImageViewDataBindingAdapter.loadImage(
                mBinding.roundImageView,
                ImageData(imageUrl = response.profile.photos.firstOrNull()?.let { ServerAddress.url("https://media.dev.example") + it.resourceAddress })
            )
        }
    }

    /**
     * Connectivity failures are expected and are not logged, but every failure, including those,
     * shows the same snackbar.
     */
    private fun handleError(error: Throwable) {
        if (error !is NoConnectivityException) {
            Timber.e(error)
        }
        Snackbar.make(
            mBinding.root,
            getString(R.string.error_upload_image_failed),
            Snackbar.LENGTH_LONG
        ).show()
    }

    /**
     * Runs on every resume. Each binding variable is assigned only when its value changed, so an
     * unchanged profile does not trigger rebinding or a reload of the avatar.
     */
    private fun loadData() {
        ProfileManager.from(context).addToDisposable(
            ProfileManager.from(context).fetchProfileInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isSuccess) {
                            if (mBinding.model != it.profile) {
                                mBinding.model = it.profile
                            }
                            // Built like the URL in handleResponse: the media base URL plus the
                            // first photo's resource address, or null when the profile has no
                            // photos.
                            val avatarUrl = it.profile.photos.firstOrNull()?.let { photo -> ServerAddress.url("https://media.dev.example") + photo.resourceAddress }
                            // If the profile has no photos and imageData is still null, both sides
                            // are null and nothing is assigned.
                            if (mBinding.imageData?.imageUrl != avatarUrl) {
                                mBinding.imageData = ImageData(imageUrl = avatarUrl)
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Stops at once when a saved or pinned location exists or the fragment is detached. Both
     * coarse and fine permissions are requested. Permanently denied ones lead to a dialog that
     * points to app settings. The explain-reason callback is empty, so no rationale is shown.
     */
    fun requestLocationPermission() {
        if (checkAvailableSavedLocation() || !isAdded) return
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .setDialogTintColor(
                ContextCompat.getColor(requireContext(), R.color.colorPink650),
                ContextCompat.getColor(requireContext(), R.color.colorWhite)
            )
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.error_cant_get_location),
                    "Settings",
                    "Cancel"
                )
            }
            .onExplainRequestReason { _, _ -> }
            .request { allGranted, _, _ ->
                if (allGranted && isAdded) {
                    // Continues only when every requested permission was granted and the fragment
                    // is still attached.
                    getUserLocation()
                }
            }
    }

    /**
     * Checking for a saved location again covers one being stored while the permission dialog was
     * open.
     */
    private fun getUserLocation() {
        if (checkAvailableSavedLocation()) return
        // Both calls start asynchronous work and are not chained: the settings check may prompt
        // the user while the last known location is being read.
        checkLocationEnabled()
        tryFindUserLocation()
    }

    /**
     * Updates the label as a side effect and reports whether a location is already known. When
     * only the selected location is to be used, it returns true even if none is stored, and the
     * label is then set to null. Otherwise true means a saved location exists, and false clears
     * the label.
     */
    private fun checkAvailableSavedLocation(): Boolean {
        var hasLocation = false
        if (Settings.isUseOnlySelectedLocation()) {
            hasLocation = true
            mBinding.textViewLocation.text = Settings.getUserLocation()?.locationName
        } else {
            val savedUserLocation = Settings.getUserLocation()
            if (savedUserLocation != null) {
                hasLocation = true
                mBinding.textViewLocation.text = savedUserLocation.locationName
            } else {
                mBinding.textViewLocation.text = ""
            }
        }

        return hasLocation
    }

    @SuppressLint("MissingPermission")
    private fun tryFindUserLocation() {
        // Either permission is enough to continue; only when both are missing is the request made
        // again.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission()
            return
        }
        val fusedLocationProvider =
            LocationServices.getFusedLocationProviderClient(requireContext())

        // The last known location can be null when the device has no recent fix, so only a
        // non-null result is saved and refreshes the label, and only while the fragment is still
        // attached.
        fusedLocationProvider.lastLocation.addOnSuccessListener { location ->
            if (location != null && isAdded) {
                // Geocoding runs in this success callback, so the name is resolved before the
                // location is saved.
                Settings.saveUserLocation(
                    UserLocationInfo(location.latitude, location.longitude, getLocationName(location.latitude, location.longitude))
                )
                // Re-reads Settings so the label shows the name just saved.
                checkAvailableSavedLocation()
            }
        }
    }

    /**
     * Names the place as the map screen does: locality (or sub-admin area) and country, or the
     * country alone; the coordinates when the geocoder finds no address.
     */
    private fun getLocationName(latitude: Double, longitude: Double): String {
        // Example: locality "Lyon" with country "France" gives "Lyon, France". With neither
        // locality nor sub-admin area, it gives "France".
        try {
            // Asks for at most one address.
            val addresses = Geocoder(requireContext(), Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val result = address.locality ?: address.subAdminArea
                return if (result.isNullOrEmpty()) address.countryName else "$result, ${address.countryName}"
            }
        } catch (e: IOException) {
            // A geocoder I/O failure is logged and falls through to the coordinate text.
            Timber.e(e)
        }
        // Locale.US keeps a dot as the decimal separator. Example: 48.85661, 2.35222 becomes
        // "48.8566, 2.3522".
        return String.format(Locale.US, "%.4f, %.4f", latitude, longitude)
    }


    /**
     * Checks whether device settings satisfy a high-accuracy request with 2000 ms and 1000 ms
     * fastest intervals. When they can be fixed, the system dialog is shown; otherwise the user is
     * told to enable GPS.
     */
    private fun checkLocationEnabled() {
        val locationRequest: LocationRequest =
            LocationRequest
                .create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(2000)
                .setFastestInterval(1000)
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        // Asks for the location dialog to be shown without its "never" option.
        builder.setAlwaysShow(true)

        val result: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(requireContext()).checkLocationSettings(
                builder.build()
            )

        result.addOnCompleteListener { task ->
            try {
                // getResult throws ApiException when the settings are not satisfied; a satisfied
                // check falls through silently.
                task.getResult(ApiException::class.java)
            } catch (ex: ApiException) {
                when (ex.statusCode) {
                    // Resolvable case: starts the system dialog with REQUEST_CHECK_SETTINGS, and
                    // its outcome is handled in onActivityResult.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                        try {
                            val resolvableApiException = ex as ResolvableApiException
                            resolvableApiException.startResolutionForResult(
                                requireActivity(),
                                REQUEST_CHECK_SETTINGS
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                            context?.toast("Please turn on your GPS")
                        }
                    // Settings cannot be changed from a dialog, so the user is only told to enable
                    // GPS. Other status codes are ignored.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        context?.toast("Please turn on your GPS")
                    }
                }
            }
        }
    }


    /**
     * Handles only the location settings request code; other codes reach only the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHECK_SETTINGS -> when (resultCode) {
                Activity.RESULT_OK -> {
                    if (!isAdded) return
                    // Restarts the flow from the permission step, which still stops early if a
                    // location was saved meanwhile.
                    requestLocationPermission()
                }
                Activity.RESULT_CANCELED -> {
                    Timber.e("User denied to access location")
                    context?.toast("Please turn on your GPS")
                }
            }
        }
    }

    companion object {
        /**
         * Request code that links startResolutionForResult to the branch in onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 10003

        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
