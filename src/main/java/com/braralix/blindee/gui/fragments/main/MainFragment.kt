/*
 * Runs the match search screen: a round button starts or stops a search, a bottom sheet holds the
 * search settings, and a child fragment shows the users found. Starting sends the sheet's settings
 * through MatchingManager. On success the button switches to searching, findUsers is polled
 * through a shared Handler one second after each reply, and a ten-second stop is armed. The first
 * non-empty reply cancels that stop and adds the results fragment, whose closing comes back
 * through the shared isSearchResultsClosed flag to restore the screen. A null setup request leads
 * instead to location permission, a settings check and a saved last-known location.
 */
package com.braralix.blindee.gui.fragments.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.braralix.base.gui.activities.BaseViewPagerActivity
import com.braralix.base.gui.activities.SwipedActivity
import com.braralix.base.gui.fragments.BaseViewPagerFragment
import com.braralix.base.gui.views.AnimatedCircleButtonView
import com.braralix.blindee.Hushhh
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentMainBinding
import com.braralix.blindee.databinding.viewmodels.BottomSheetSearchSettingsViewModel
import com.braralix.blindee.databinding.viewmodels.MainFragmentViewModel
import com.braralix.blindee.databinding.viewmodels.SearchResultViewModel.Companion.addOnPropertyChanged
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.adapters.viewpager.FragmentViewPagerAdapter
import com.braralix.blindee.gui.views.SearchSettingsBottomSheet
import com.braralix.blindee.gui.views.SearchSettingsBottomSheet.OnSearchSettingsBottomSheetListener
import com.braralix.blindee.managers.network.MatchingManager
import com.braralix.blindee.models.UserLocationInfo
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.Utils
import com.braralix.blindee.utils.analytics.AnalyticsParams
import com.braralix.blindee.utils.analytics.AnalyticsUtil
import com.braralix.blindee.utils.extensions.toast
import com.braralix.network.models.FoundUser
import com.braralix.network.net.response.SetupSearchSettingsResponse
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.permissionx.guolindev.PermissionX
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * Фрагмент поиска собеседников
 */
class MainFragment : BaseViewPagerFragment(),
    View.OnClickListener,
    AnimatedCircleButtonView.OnActionListener {

    /**
     * Replaced on every onCreateView; the handler tasks and the results flag write through it, so
     * they reach whichever view is current.
     */
    private lateinit var mBinding: FragmentMainBinding

    /**
     * A Handler built without a looper uses the looper of the thread that creates the fragment;
     * both delayed tasks run there.
     */
    private val mHandler = Handler()
    /**
     * Kept as fields because removeCallbacks matches the exact Runnable instance that was posted;
     * a new lambda would never be removed.
     */
    private val mRunnableFindUsers = Runnable { findUsers() }
    private val mRunnableStopSearching = Runnable { stopSearchLiveMatches() }
    /**
     * Holds only the latest findUsers subscription, since each poll overwrites it, so dispose
     * reaches only the request most recently started.
     */
    private var mFindUsersDisposable: Disposable? = null

    /**
     * Read from the current view on each access, since the retained fragment gets a new view after
     * rotation. Access must come after the view is created, as it does in initBottomSheet.
     */
    private val mBottomSheetBehavior: BottomSheetBehavior<SearchSettingsBottomSheet>
        get() = BottomSheetBehavior.from(
            requireView().findViewById(R.id.searchSettingsBottomSheet)
        )

    /**
     * Passed to SearchResultsFragment in openSearchResults; the listener reacts only when the
     * value turns true, undoing what openSearchResults hid.
     */
    internal val isSearchResultsClosed: ObservableBoolean =
        ObservableBoolean(false).also {
            it.addOnPropertyChanged { new ->
                if (new.get()) {
                    // Вернуть экран в исходное состояние после закрытия результатов поиска
                    mBinding.model?.stateObservable?.set(AnimatedCircleButtonView.STATE_DEFAULT)
                    mBinding.progressBar.visibility = View.GONE
                    mBinding.animatedCircleButtonView.visibility = View.VISIBLE
                    mBinding.searchSettingsBottomSheet.visibility = View.VISIBLE
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, its Handler tasks and the results flag across configuration
        // changes; onDestroy then runs only when the fragment is really removed, not on each
        // rotation.
        retainInstance = true
    }

    override fun onDestroy() {
        // The poll, a request in flight and the safety stop end with the fragment.
        mHandler.removeCallbacks(mRunnableFindUsers)
        // Disposing the request in flight keeps its callbacks from posting the poll again after
        // removeCallbacks above.
        mFindUsersDisposable?.dispose()
        mHandler.removeCallbacks(mRunnableStopSearching)
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the framework attaches the returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the host pager to the base fragment; the cast throws ClassCastException if the
        // host is not a BaseViewPagerActivity.
        setActivityViewPager(activity as BaseViewPagerActivity)
        init()
    }

    private fun init() {
        // A fresh model is bound for every new view, so the button state is not carried over from
        // a previous view.
        mBinding.model = MainFragmentViewModel()

        // Runs here because mBottomSheetBehavior needs the view that has just been created.
        initBottomSheet()

        // Button taps arrive in onAction; the three image clicks below are routed by id in
        // onClick.
        requireView().findViewById<AnimatedCircleButtonView>(R.id.animatedCircleButtonView)
            .setOnActionListener(this)

        requireView().findViewById<AppCompatImageView>(R.id.imageViewArrow).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imageViewChat).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.imageViewProfile)
            .setOnClickListener(this)
    }

    private fun initBottomSheet() {
        mBottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            // slideOffset goes from 0 when collapsed to 1 when expanded, so at 0.25 the button is
            // drawn at alpha 0.75 and it disappears fully at 1; a zero duration applies the value
            // on every frame.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<AnimatedCircleButtonView>(R.id.animatedCircleButtonView)
                    .animate()
                    .alpha(1 - slideOffset)
                    .setDuration(0)
                    .start()
                // The sheet's own animate receives the same offset to move its contents along with
                // the slide.
                requireView().findViewById<SearchSettingsBottomSheet>(R.id.searchSettingsBottomSheet)
                    .animate(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every state change, including dragging and settling, hides the progress bar
                // shown by openSearchResults.
                mBinding.progressBar.visibility = View.GONE

                when (newState) {
                    // While expanded, pager swipes are turned off, the sheet springs to a
                    // translation of 10 pixels and the search button is disabled, so a search can
                    // only start from the sheet.
                    STATE_EXPANDED -> {
                        if (activity is SwipedActivity) {
                            (activity as SwipedActivity).setEnabledSwipe(false)
                        }
                        startSpringAnimation(
                            requireView().findViewById(R.id.searchSettingsBottomSheet),
                            10F
                        )
                        requireView().findViewById<AnimatedCircleButtonView>(R.id.animatedCircleButtonView).isEnabled =
                            false
                    }
                    // On collapse, swipes and the button come back, the sheet is told it is
                    // collapsed, and it springs to -10 pixels; other states change nothing here
                    // beyond the progress bar.
                    STATE_COLLAPSED -> {
                        if (activity is SwipedActivity) {
                            Timber.i("STATE_COLLAPSED")
                            (activity as SwipedActivity).setEnabledSwipe(true)
                        }
                        requireView().findViewById<AnimatedCircleButtonView>(R.id.animatedCircleButtonView).isEnabled =
                            true
                        mBinding.searchSettingsBottomSheet.setCollapsed()
                        startSpringAnimation(
                            requireView().findViewById(R.id.searchSettingsBottomSheet),
                            -10F
                        )
                    }
                }
            }
        })

        // The sheet's start action first toggles the sheet, which collapses it when open, and then
        // sends the settings.
        mBinding.searchSettingsBottomSheet.setOnSearchSettingsBottomSheetListener(object :
            OnSearchSettingsBottomSheetListener {

            override fun onStartSearch(viewModel: BottomSheetSearchSettingsViewModel) {
                onBottomSheetClick()
                onStartSearchLiveMatches()
            }
        })

    }

    /**
     * Springs translationY from its current value to the given final value in pixels, using the
     * library's default spring.
     */
    private fun startSpringAnimation(view: View, position: Float) {
        SpringAnimation(
            view,
            DynamicAnimation.TRANSLATION_Y,
            position
        ).start()
    }

    /**
     * Collapsing before leaving lets the collapsed callback turn swipes and the button back on.
     */
    private fun onOpenProfile() {
        mBottomSheetBehavior.state = STATE_COLLAPSED
        openPage(FragmentViewPagerAdapter.PROFILE_PAGE)
    }

    private fun onOpenChat() {
        mBottomSheetBehavior.state = STATE_COLLAPSED
        openPage(FragmentViewPagerAdapter.CHAT_PAGE)
    }

    /**
     * Any state other than expanded, including dragging or settling, leads to expanded; only a
     * fully expanded sheet is collapsed.
     */
    private fun onBottomSheetClick() {
        if (STATE_EXPANDED != mBottomSheetBehavior.state) {
            mBottomSheetBehavior.state = STATE_EXPANDED
        } else {
            mBottomSheetBehavior.state = STATE_COLLAPSED
        }
    }

    /**
     * Swipes are turned off before the request so the pager stays put while the settings are sent.
     */
    private fun onStartSearchLiveMatches() {
        if (activity is SwipedActivity) {
            (activity as SwipedActivity).setEnabledSwipe(false)
        }

        // The sheet's view model is sent as the search settings; a missing manager or a null
        // request both end in the location permission flow.
        val single: Single<SetupSearchSettingsResponse>? =
            MatchingManager.from(context)?.setupSearchSettings(mBinding.searchSettingsBottomSheet.getViewModel())

        if (single == null) {
            (activity as? SwipedActivity)?.setEnabledSwipe(true)
            requestLocationPermission()
            return
        } else {
            // The subscription is kept by the manager, not by this fragment, so onDestroy does not
            // dispose it.
            MatchingManager.from(context)
                ?.addToDisposable(single.subscribe({
                    // A successful setup logs the search type, ages and distance before searching;
                    // for example a lookingForType equal to FRIENDLY_SEARCH_TYPE logs
                    // SEARCH_TYPE_FRIENDLY, and any unknown type logs an empty string.
                    if (it.isSuccess) {
                        AnalyticsUtil.logEventSearch(
                            requireContext(),
                            when (it.lookingForType) {
                                BottomSheetSearchSettingsViewModel.REAL_SEARCH_TYPE -> AnalyticsParams.SEARCH_TYPE_REAL
                                BottomSheetSearchSettingsViewModel.FRIENDLY_SEARCH_TYPE -> AnalyticsParams.SEARCH_TYPE_FRIENDLY
                                BottomSheetSearchSettingsViewModel.FAST_SEARCH_TYPE -> AnalyticsParams.SEARCH_TYPE_FAST
                                else -> ""
                            }
                        )
                        // Ages and distance are logged as text, so a minAge of 18 and a maxAge of
                        // 30 become "18" and "30".
                        AnalyticsUtil.logEventSearchAge(
                            requireContext(),
                            it.minAge.toString(),
                            it.maxAge.toString()
                        )
                        AnalyticsUtil.logEventSearchDistance(
                            requireContext(),
                            it.maxDistanceSearch.toString()
                        )
                        startSearchLiveMatches()
                    } else {
                        // A rejected setup toggles the sheet again; after the collapse started in
                        // onStartSearch this expands it back.
                        onBottomSheetClick()
                    }
                }, { throwable ->
                    if (activity is SwipedActivity) {
                        (activity as SwipedActivity).setEnabledSwipe(true)
                    }
                    // On an error, swipes return and the error is logged; the button state is left
                    // unchanged.
                    Timber.w(throwable)
                }))
        }
    }

    private fun startSearchLiveMatches() {
        if (activity is SwipedActivity) {
            (activity as SwipedActivity).setEnabledSwipe(false)
        }
        // Состояние "идет поиск"
        mBinding.model?.stateObservable?.set(AnimatedCircleButtonView.STATE_SEARCHING)

        // The sheet stays hidden for the whole search and comes back through stopSearchLiveMatches
        // or the results flag.
        mBinding.searchSettingsBottomSheet.visibility = View.GONE

        // The first poll runs one second after the search starts.
        mHandler.postDelayed(mRunnableFindUsers, 1000)
        // Safety stop: if no match arrives within 10 s of starting, the search ends with state
        // 401. It is cancelled when openSearchResults runs or the search is stopped.
        mHandler.postDelayed(mRunnableStopSearching, 10000)
    }

    /**
     * Each call starts one request; an empty, unsuccessful or failed reply posts the next call one
     * second later, so polls are spaced by one second plus the request time, about 1.3 s apart for
     * 300 ms requests.
     */
    private fun findUsers() {
        // If the manager is missing, no request starts and nothing is posted again, so polling
        // ends until the safety stop fires.
        mFindUsersDisposable = MatchingManager.from(context)?.findUsers()?.subscribe({
                if (it.isSuccess && it.foundUsers.isNotEmpty()) {
                    openSearchResults(it.foundUsers)
                } else {
                    mHandler.postDelayed(mRunnableFindUsers, 1000)
                }
            }, {
                Timber.e(it)
                mHandler.postDelayed(mRunnableFindUsers, 1000)
            })
        // The same subscription is also added to the manager's container, beside the field that
        // stopSearchLiveMatches and onDestroy dispose.
        MatchingManager.from(context)?.addToDisposable(mFindUsersDisposable)
    }

    private fun stopSearchLiveMatches() {
        // The poll, a request in flight and the safety stop must all end before the state changes
        // to 401. Otherwise a pending findUsers could still open results after the search was shown
        // as finished, and a stale safety stop would cut short the next search.
        mHandler.removeCallbacks(mRunnableFindUsers)
        mFindUsersDisposable?.dispose()
        mHandler.removeCallbacks(mRunnableStopSearching)

        // Releases the swipe lock taken when the search started.
        if (activity is SwipedActivity) {
            (activity as SwipedActivity).setEnabledSwipe(true)
        }
        // Состояние "поиск завершен без результата"
        mBinding.model?.stateObservable?.set(AnimatedCircleButtonView.STATE_NO_RESULTS)

        // Brings back the sheet hidden by startSearchLiveMatches so the settings can be changed
        // before the next try.
        mBinding.searchSettingsBottomSheet.visibility = View.VISIBLE
    }

    private fun openSearchResults(foundUsers: List<FoundUser>) {
        mHandler.removeCallbacks(mRunnableStopSearching)
        Timber.i("openSearchResults")
        // The progress bar stays until the results are closed or the sheet changes state.
        mBinding.progressBar.visibility = View.VISIBLE
        mBinding.searchSettingsBottomSheet.visibility = View.GONE
        mBinding.animatedCircleButtonView.visibility = View.GONE

        // The flag is reset before the results open, because ObservableBoolean notifies only on a
        // real change; without this a second close would leave it true and fire nothing.
        isSearchResultsClosed.set(false)
        // The search type text may be null if the sheet has no view model; it is passed along as
        // it is.
        var searchTypeText = mBinding.searchSettingsBottomSheet.getViewModel()?.searchTypeText?.get()

        // Added to this fragment's child manager with a fade, and put on the back stack under the
        // class name, so a back press removes the results.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .add(
                R.id.searchResultFragmentContainer,
                SearchResultsFragment.newInstance(searchTypeText, foundUsers, isSearchResultsClosed),
                SearchResultsFragment::class.java.simpleName
            )
            .addToBackStack(SearchResultsFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Запрос на доступ к геоданным пользователя
     */
    internal fun requestLocationPermission() {
        // With a saved location, or with only the selected location in use, no permission is asked
        // for at all.
        if (checkAvailableSavedLocation()) {
            return
        }

        // Asks for coarse and fine location together; the explain and settings dialogs use the
        // given texts and tint colours.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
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
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "Location permission is required to search",
                    "OK",
                    "Cancel"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Continues only when every requested permission is granted; a partial grant,
                    // such as coarse only, does nothing here.
                    getUserLocation()
                }
            }
    }

    /**
     * Получить геоданные пользователя
     */
    private fun getUserLocation() {
        // Repeats the short-circuit of requestLocationPermission, since this also follows the
        // permission result.
        if (checkAvailableSavedLocation()) {
            return
        }

        // The settings check is asynchronous, so the last-known location is read at once without
        // waiting; a settings dialog result comes back through onActivityResult.
        checkLocationEnabled()

        tryFindUserLocation()
    }

    /**
     * Проверить, есть ли возможность использовать сохраненные геоданные
     */
    private fun checkAvailableSavedLocation() =
        Settings.isUseOnlySelectedLocation() || Settings.getUserLocation() != null

    /**
     * Получить геоданные
     */
    private fun tryFindUserLocation() {
        // Going on needs either fine or coarse access; only when both are missing does it ask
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

        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // Reads the cached last-known fix; no new location updates are requested.
        fusedLocationProviderClient.getLastLocation()
            .addOnSuccessListener { location ->
                // Сохранить последнее известное местоположение
                if (location != null) {
                    // A null last location (for example, no fix yet) is ignored, and the saved
                    // user location stays as it was.
                    Settings.saveUserLocation(
                        UserLocationInfo(location.latitude, location.longitude, getLocationName(location))
                    )
                }
            }
    }

    /**
     * The place name of a location as the map screen writes it: "locality (or sub-admin area),
     * country", or the country alone; empty when the geocoder finds no address.
     */
    private fun getLocationName(location: Location): String {
        // Asks the geocoder for at most one address; an IOException is logged, and it or an empty
        // or null list gives an empty name.
        val address = try {
            Geocoder(Hushhh.getContext(), Locale.getDefault())
                .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            Timber.e(e)
            null
        } ?: return ""
        // Locality is preferred, then sub-admin area; with a null locality, sub-admin area "A" and
        // country "B" the name is "A, B", and with neither only "B" is returned.
        val place = address.locality ?: address.subAdminArea
        return if (place.isNullOrEmpty()) address.countryName ?: "" else "$place, ${address.countryName}"
    }

    /**
     * Проверка, включена ли геолокация
     */
    private fun checkLocationEnabled() {
        // The request, high accuracy with a 2 s interval and a 1 s fastest interval, is only used
        // to check whether the device settings meet it; no updates are requested with it.
        var locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(2 * 1000)
            .setFastestInterval(1 * 1000)

        var builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true);

        LocationServices
            .getSettingsClient(requireContext())
            .checkLocationSettings(builder.build())
            .addOnCompleteListener(object : OnCompleteListener<LocationSettingsResponse> {
                override fun onComplete(task: Task<LocationSettingsResponse>) {
                    try {
                        // getResult throws ApiException when the settings do not meet the request;
                        // when they do, nothing more happens.
                        task.getResult(ApiException::class.java)
                    } catch (e: ApiException) {
                        when (e.statusCode) {
                            // A resolvable status opens the system dialog; its result carries
                            // MainActivity.REQUEST_CHECK_LOCATION_SETTINGS, which onActivityResult
                            // below handles when it reaches this fragment.
                            CommonStatusCodes.RESOLUTION_REQUIRED -> {
                                try {
                                    var resolvable = e as ResolvableApiException
                                    resolvable.startResolutionForResult(
                                        requireActivity(),
                                        MainActivity.REQUEST_CHECK_LOCATION_SETTINGS
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    e.printStackTrace()
                                    context?.toast("Please turn on your GPS")
                                }
                            }
                            // This status cannot be resolved by a dialog, so only a toast is
                            // shown; any other status code is ignored.
                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                context?.toast("Please turn on your GPS")
                            }
                        }
                    }
                }
            })
    }

    override fun onClick(view: View?) {
        // A null view or any other id falls through the when and does nothing.
        when (view?.id) {
            R.id.imageViewArrow -> onBottomSheetClick()
            R.id.imageViewChat -> onOpenChat()
            R.id.imageViewProfile -> onOpenProfile()
        }
    }

    override fun onAction() {
        // Connectivity is checked before each tap is handled; without a connection the button only
        // shows the no-connection state.
        Utils.hasInternetConnection().subscribe({
            if (it) {
                // A tap during a search stops it; in any other state, such as after a search with
                // no results, it starts a new one.
                if (mBinding.model?.isSearching()!!) {
                    stopSearchLiveMatches()
                } else {
                    onStartSearchLiveMatches()
                }
            } else {
                // Состояние "нет подключения к интернету"
                mBinding.model?.stateObservable?.set(AnimatedCircleButtonView.STATE_NO_CONNECTION)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MainActivity.REQUEST_CHECK_LOCATION_SETTINGS -> {
                when (resultCode) {
                    // Once location is switched on, the flow starts again from
                    // requestLocationPermission, which checks the saved location and the
                    // permissions first.
                    Activity.RESULT_OK -> requestLocationPermission()
                    // A declined settings dialog only logs and shows a toast; no location is read.
                    Activity.RESULT_CANCELED ->{
                        Timber.e("User denied to access location")
                        context?.toast("Please turn on your GPS")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; all state is set up in onCreate and onViewCreated.
         */
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

}
