/*
 * Lets the user pick a location by dragging one marker on a Google map, then saves it. onCreate
 * inflates the layout, asks the map fragment for the map and wires the cancel and confirm buttons.
 * onMapReady places a draggable marker at the stored user location. Each finished drag
 * reverse-geocodes the new position into a label, keeps it in newLocation and redraws the marker
 * icon with it. Confirm hands newLocation to Settings and returns RESULT_OK; cancel finishes
 * without saving. createCustomMarker renders the marker layout into the bitmap used as the icon.
 */
package com.braralix.blindee.gui.activities.maps

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Geocoder
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.braralix.base.gui.activities.BaseActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ActivityGoogleMapsBinding
import com.braralix.blindee.databinding.CustomMarkerLayoutBinding
import com.braralix.blindee.models.UserLocationInfo
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.Utils
import com.braralix.blindee.utils.extensions.marginPx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

import timber.log.Timber

class GoogleMapsActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var mBinding: ActivityGoogleMapsBinding
    private lateinit var mGoogleMap: GoogleMap
    /**
     * Set only when a drag ends and the geocoder returns an address; it stays null until then, and
     * confirm passes it to Settings either way.
     */
    private var newLocation: UserLocationInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_google_maps)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map)
        // The map callback is registered only if the view with id map is a SupportMapFragment;
        // otherwise onMapReady never runs and no marker appears.
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }
        mBinding.textViewCancel.setOnClickListener { finish() }
        mBinding.textViewConfirm.setOnClickListener { saveNewLocation() }

        // Bottom margin is the 16dp dimension plus the bottom system inset, so the button stays
        // above the navigation bar, e.g. 48px plus a 126px inset gives 174px. The insets are
        // returned so other views still receive them.
        mBinding.textViewCancel.setOnApplyWindowInsetsListener { v, insets ->
            val navigationBarHeight = Utils.getDimens(R.dimen.margin_dp_16) + insets.systemWindowInsetBottom

            v.marginPx(bottom = navigationBarHeight)
            insets
        }

        mBinding.textViewConfirm.setOnApplyWindowInsetsListener { v, insets ->
            val navigationBarHeight = Utils.getDimens(R.dimen.margin_dp_16) + insets.systemWindowInsetBottom

            v.marginPx(bottom = navigationBarHeight)

            insets
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map leaves mGoogleMap uninitialized, and the isInitialized check below then skips
        // all map setup.
        if (googleMap != null) {
            mGoogleMap = googleMap
        }
        val userLocation = Settings.getUserLocation()
        // With no stored location, the marker and camera start at latitude 0.0 and longitude 0.0.
        val longitude = if (userLocation == null) 0.0 else userLocation.longitude
        val latitude = if (userLocation == null) 0.0 else userLocation.latitude
        val location = LatLng(latitude, longitude)
        if (this::mGoogleMap.isInitialized) {
            // The first icon shows the stored locationName, or no text if there is no stored
            // location.
            mGoogleMap.addMarker(
                MarkerOptions()
                    .position(location)
                    .draggable(true)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(createCustomMarker(this, userLocation?.locationName))
                    )
                    .title("Current location")
            )

            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(location))
            val mapSettings = mGoogleMap.uiSettings
            // Only the zoom buttons are hidden; gesture zoom is not turned off here.
            mapSettings.isZoomControlsEnabled = false

            mGoogleMap.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
                override fun onMarkerDragEnd(marker: Marker?) {
                    Timber.i("onMarkerDragEnd")
                    val position = marker?.position
                    val geocoder = Geocoder(this@GoogleMapsActivity, Locale.getDefault())
                    try {
                        position?.let {
                            // At most one address is requested. This call can throw IOException,
                            // which the catch below handles.
                            val addressList = geocoder.getFromLocation(it.latitude, position.longitude, 1)
                            if (addressList.isNotEmpty()) {
                                val address = addressList[0]
                                Timber.i("Address adminArea: ${address.adminArea}")
                                Timber.i("Address countryName: ${address.countryName}")
                                Timber.i("Address subAdminArea: ${address.subAdminArea}")
                                Timber.i("Address locality: ${address.locality}")
                                // The label uses the locality, falls back to subAdminArea, and if
                                // both are null or empty it uses the country name alone. For
                                // example, locality "A" and country "B" give "A, B", while an
                                // empty locality and subAdminArea give just "B".
                                val result =
                                    address.locality ?: address.subAdminArea
                                val finalString = if (result.isNullOrEmpty()) {
                                    address.countryName
                                } else {
                                    "$result, ${address.countryName}"
                                }
                                // Each successful drag overwrites this, so confirm saves the last
                                // geocoded position.
                                newLocation = UserLocationInfo(position.latitude, position.longitude, finalString)
                                marker?.apply {
                                    setIcon(BitmapDescriptorFactory.fromBitmap(createCustomMarker(this@GoogleMapsActivity, finalString)))
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // On a geocoding failure, newLocation and the marker icon keep their
                        // previous values.
                        e.printStackTrace()
                    }
                }

                override fun onMarkerDragStart(marker: Marker?) {
                    Timber.i("onMarkerDragStart")
                }

                override fun onMarkerDrag(marker: Marker?) {
                    Timber.i("onMarkerDrag")
                }
            })
        }
    }

    /**
     * Finishes with RESULT_OK so the caller can reload the location.
     */
    private fun saveNewLocation() {
        Settings.saveUserLocation(newLocation)
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        // Renders the marker layout showing the location name into a bitmap
        fun createCustomMarker(context: Context, location: String?): Bitmap {
            // The view is built from the marker layout and shown only as an image. It never joins
            // the window.
            val marker: CustomMarkerLayoutBinding =
                CustomMarkerLayoutBinding.inflate(WeakReference(LayoutInflater.from(context)).get()!!)
            marker.textViewLocation.text = location

            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            marker.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The view is measured and laid out against the screen pixel size, so measuredWidth
            // and measuredHeight below give the bitmap its size.
            marker.root.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
            marker.root.layout( 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            marker.root.buildDrawingCache()

            // ARGB_8888 keeps an alpha channel, so areas the layout does not paint stay
            // transparent on the map.
            val bitmap = Bitmap.createBitmap(marker.root.measuredWidth, marker.root.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            marker.root.draw(canvas)

            return bitmap
        }
    }

}
