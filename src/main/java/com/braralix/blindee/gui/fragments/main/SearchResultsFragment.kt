/*
 * Shows found users as a stack of cards, one on top of another, and turns each card that leaves
 * the stack into a server call that either ignores or accepts that user. The first cards are built
 * once every user's coordinates have been turned into a place name on an I/O thread. Each swipe
 * first posts the removal of the top card and then sends its request. When the stack runs dry
 * another search is fetched, and the screen closes if the stack is still empty or a request fails.
 * The shared ObservableBoolean close flag, set in closeSearchResults, is how the holding page
 * learns that the results are gone. A one-time tutorial overlay darkens the status bar and fades
 * out on a tap or after three seconds.
 */
package com.braralix.blindee.gui.fragments.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.braralix.base.gui.activities.SwipedActivity
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentSearchResultsBinding
import com.braralix.blindee.databinding.models.UserCardInfoModel
import com.braralix.blindee.databinding.viewmodels.UserCardViewModel
import com.braralix.blindee.eventbus.events.search.MatchFoundEvent
import com.braralix.blindee.gui.adapters.recyclerview.SearchResultRvAdapter
import com.braralix.blindee.managers.network.MatchingManager
import com.braralix.blindee.models.ImageData
import com.braralix.blindee.settings.Settings
import com.braralix.blindee.utils.Utils
import com.braralix.blindee.utils.analytics.AnalyticsParams
import com.braralix.blindee.utils.analytics.AnalyticsUtil
import com.braralix.blindee.utils.extensions.toast
import com.braralix.network.models.FoundUser
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.SwipeableMethod
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import com.braralix.network.net.rest.ServerAddress

class SearchResultsFragment() :
    Fragment(), SearchResultRvAdapter.OnCardSwipeTransitionListener {

    /**
     * Title text for the page; when it is null or empty, the title from the layout stays as it is.
     */
    private var searchType: String? = ""
    /**
     * First batch of users, turned into cards once in onViewCreated; loadMoreCards also checks
     * that this list is non-empty before it adds new results.
     */
    private var foundUsers: List<FoundUser> = emptyList()
    /**
     * Shared with the holding page and set to true in closeSearchResults. This default instance
     * stays in use only when neither the constructor nor a MainFragment parent supplies one.
     */
    private var isClose = ObservableBoolean(false)

    /**
     * The search type and users are kept in the arguments too, so a fragment that the framework
     * recreates through the no-argument constructor shows them again; its close flag is then
     * taken from the search page holding it.
     */
    constructor(searchType: String?, foundUsers: List<FoundUser>, isClose: ObservableBoolean) : this() {
        this.searchType = searchType
        this.foundUsers = foundUsers
        this.isClose = isClose
        // The list is copied into an ArrayList so that the stored value is a Serializable, which
        // onCreate reads back with getSerializable.
        arguments = bundleOf(ARG_SEARCH_TYPE to searchType, ARG_FOUND_USERS to ArrayList(foundUsers))
    }

    companion object {
        private const val ARG_SEARCH_TYPE = "search_type"
        private const val ARG_FOUND_USERS = "found_users"

        fun newInstance(
            searchType: String?,
            foundUsers: List<FoundUser>,
            isClose: ObservableBoolean
        ): SearchResultsFragment {
            return SearchResultsFragment(searchType, foundUsers, isClose)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a restored instance reads the arguments, because a fresh one already got its values
        // from the constructor. If the parent is not a MainFragment, the default close flag is
        // kept.
        if (savedInstanceState != null) {
            searchType = requireArguments().getString(ARG_SEARCH_TYPE)
            @Suppress("UNCHECKED_CAST")
            foundUsers = requireArguments().getSerializable(ARG_FOUND_USERS) as List<FoundUser>
            (parentFragment as? MainFragment)?.let { isClose = it.isSearchResultsClosed }
        }
    }

    private lateinit var mBinding: FragmentSearchResultsBinding
    /**
     * Registering the fragment as the transition listener is what routes finished card transitions
     * to onCardOffScreenPass and onCardOffScreenLike.
     */
    private val mAdapter by lazy {
        SearchResultRvAdapter().apply {
            setOnCardSwipeTransitionListener(this@SearchResultsFragment)
        }
    }
    /**
     * Holds -1 until showSwipeTutorial saves the real status bar colour, which closeSwipeTutorial
     * later restores.
     */
    private var oldStatusBarColor = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSearchResultsBinding.inflate(inflater, container, false)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? SwipedActivity)?.setEnabledSwipe(false)
        if (!searchType.isNullOrEmpty()) {
            mBinding.textViewTitle.text = searchType
        }
        with(mBinding.cardStackView) {
            // Up to ten cards are laid out, with no scrolling, no offset or scaling between
            // stacked cards, and SwipeableMethod.None, so the user cannot drag a card and each
            // card lies exactly over the next.
            layoutManager = CardStackLayoutManager(requireContext())
                .apply {
                    setVisibleCount(10)
                    setCanScrollVertical(false)
                    setCanScrollHorizontal(false)
                    setTranslationInterval(0f)
                    setScaleInterval(1f)
                    setSwipeableMethod(SwipeableMethod.None)
                }
            adapter = mAdapter
        }
        // The place names may come over the network, so they are looked up off the main thread;
        // the cards are added once they are known.
        MatchingManager.from(context)?.addToDisposable(
            Single.fromCallable { foundUsers.associateWith { getLocation(it.latitude, it.longitude) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ locations ->
                    mAdapter.apply {
                        // Every user has a key in locations because the map was built from this
                        // same list, so getValue cannot miss; a failed lookup gives an empty place
                        // name rather than a missing entry.
                        foundUsers.forEach {
                            addItem(
                                UserCardViewModel().apply {
                                    model.set(
                                        UserCardInfoModel(
                                            it,
                                            it.userId,
                                            it.userName,
                                            it.age,
                                            locations.getValue(it),
                                            ImageData(
                                                null,
                                                null,
                                                null,
                                                "${ServerAddress.url("https://app-server.example")}${it.avatar}"
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    }
                }, { Timber.e(it) })
        )
        with(mBinding) {
            imageViewClose.setOnClickListener { closeSearchResults() }
        }
        // The setting is cleared before the tutorial is shown, so later results screens skip it.
        if (Settings.showSwipeTutorial) {
            Settings.showSwipeTutorial = false
            showSwipeTutorial()
        }
    }

    override fun onCardOffScreenPass(model: UserCardInfoModel) {
        // The card is removed at once, without waiting for the server reply; the removal is posted
        // before the request starts, so the answer's empty-stack check always sees it.
        removeItemFromAdapter()
        MatchingManager.from(context)?.addToDisposable(
            MatchingManager.from(context)?.ignoreUser(model.id)
                ?.subscribe({
                    // A results screen closed before the answer has nothing left to update.
                    if (!isAdded) return@subscribe
                    // The analytics event and the refill check run only while the fragment is
                    // attached; requireContext would throw after it has left.
                    AnalyticsUtil.logEventUserSwipe(requireContext(), AnalyticsParams.USER_SWIPE_REJECT)
                    if (mAdapter.isEmpty()) loadMoreCards()
                }, {
                    Timber.e(it)
                }
                )
        )
    }

    override fun onCardOffScreenLike(model: UserCardInfoModel) {
        removeItemFromAdapter()
        MatchingManager.from(context)?.addToDisposable(
            MatchingManager.from(context)?.acceptUser(model.id)
                ?.subscribe({
                    // The like event is logged whenever a context is still there, even if the
                    // fragment is no longer added.
                    context?.let { context -> AnalyticsUtil.logEventUserSwipe(context, AnalyticsParams.USER_SWIPE_LIKE) }
                    // A match event is posted only when the server accepted the like and the other
                    // user had already accepted too, even after the results screen has closed.
                    if (it.isSuccess && it.acceptedByOtherSide) {
                        EventBus.getDefault().post(MatchFoundEvent(model))
                    }
                    if (!isAdded) return@subscribe
                    if (mAdapter.isEmpty()) loadMoreCards()
                }, {
                    Timber.e(it)
                    // A failed like closes the whole results screen, while a failed pass only logs
                    // the error.
                    closeSearchResults()
                }
                )
        )
    }

    /**
     * Handler() binds to the calling thread's looper, so the top card is removed in a later
     * message rather than inside the swipe callback. Each call removes exactly one card, the
     * first.
     */
    private fun removeItemFromAdapter() {
        Handler().post {
            mAdapter.removeFirst()
            Timber.i("Adapter items count: ${mAdapter.itemCount}")
        }
    }

    /**
     * Shows the spinner and fetches a new batch. Place names are resolved on an I/O thread, and
     * the cards are added back on the main thread. Users already in the stack are left out. An
     * empty result closes the screen, and a failure goes to handleError, which closes it too.
     */
    private fun loadMoreCards() {
        showProgress()
        MatchingManager.from(context)?.addToDisposable(
            MatchingManager.from(context)?.findUsers()
                // The place names are looked up off the main thread, as for the first cards.
                ?.observeOn(Schedulers.io())
                ?.map { response -> response to response.foundUsers.orEmpty().associateWith { getLocation(it.latitude, it.longitude) } }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                Consumer { (response, locations) ->
                    if (response.isSuccess && foundUsers.isNotEmpty()) {
                        // The filter drops users the adapter already shows, so a search that
                        // returns the same people again does not stack duplicate cards.
                        mAdapter.addAll(response.foundUsers
                            .filter { foundUser ->
                                !mAdapter.isExistUser(foundUser)
                            }
                            .map { foundUser ->
                                UserCardViewModel().apply {
                                    model.set(
                                        UserCardInfoModel(
                                            foundUser,
                                            foundUser.userId,
                                            foundUser.userName,
                                            foundUser.age,
                                            locations.getValue(foundUser),
                                            ImageData(
                                                null,
                                                null,
                                                null,
                                                "${ServerAddress.url("https://app-server.example")}${foundUser.avatar}"
                                            )
                                        )
                                    )
                                }
                            })
                    }
                    // An unsuccessful answer, or one that added nothing to an empty stack, ends
                    // the results screen.
                    if (mAdapter.isEmpty()) closeSearchResults()
                    hideProgress()
                },
                this::handleError
            )
        )
    }

    /**
     * Builds "place, country" from the first geocoder result, or returns an empty string when
     * there is no context, no result, or an IOException. For example, an empty locality with
     * sub-admin area X gives "X, " followed by the country name. The geocoder call blocks, so both
     * callers run this on an I/O thread.
     */
    private fun getLocation(latitude: Double, longitude: Double): String {
        if (context != null) {
            val geocoder = Geocoder(context, Locale.getDefault())
            var addresses: List<Address> = listOf()
            try {
                // Asking for at most one result is enough, because only the first address is read.
                addresses = geocoder.getFromLocation(latitude, longitude, 1)
            } catch (e: IOException) {
                Timber.e(e)
            }
            if (addresses.isNotEmpty()) {
                // Prefer the locality, then the sub-admin area, then the admin area
                return "${
                    when {
                        !addresses[0].locality.isNullOrEmpty() -> addresses[0].locality
                        !addresses[0].subAdminArea.isNullOrEmpty() -> addresses[0].subAdminArea
                        else -> addresses[0].adminArea
                    }
                }, ${addresses[0].countryName}".apply {
                    Timber.i("Location: $this")
                }
            }
        }
        return ""
    }

    /**
     * Saves the current status bar colour and blends it toward the translucent black over 100 ms
     * while the overlay fades in. Tapping the overlay closes it early, and otherwise it closes on
     * its own three seconds after the fade-in ends.
     */
    private fun showSwipeTutorial() {
        mBinding.layoutTutorial.setOnClickListener {
            if (isAdded)
                closeSwipeTutorial()
        }
        oldStatusBarColor = requireActivity().window.statusBarColor
        ValueAnimator.ofArgb(
            oldStatusBarColor,
            Utils.getColor(R.color.colorBlackTransparent60)
        ).apply {
            duration = 100
            addUpdateListener {
                requireActivity().window.statusBarColor = it.animatedValue as Int
            }
        }.start()
        with(mBinding) {
            layoutTutorial.visibility = View.VISIBLE
            // The overlay starts fully transparent so that making it visible does not flash it
            // before the fade.
            layoutTutorial.alpha = 0f
            layoutTutorial.animate().alpha(1f).setDuration(100).setListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mBinding.layoutTutorial.alpha = 1f
                    // The three-second timer starts only once the fade-in has finished, and the
                    // isAdded check keeps it from touching a detached fragment.
                    Handler(requireContext().mainLooper).postDelayed({
                        if (isAdded)
                            closeSwipeTutorial()
                    }, 3000)
                }
            })
        }
    }

    /**
     * Blends the status bar back to oldStatusBarColor over 150 ms and fades the overlay out. It
     * needs showSwipeTutorial to have run first, so that the saved colour is real.
     */
    fun closeSwipeTutorial() {
        ValueAnimator.ofArgb(
            requireActivity().window.statusBarColor,
            oldStatusBarColor
        ).apply {
            duration = 150
            addUpdateListener {
                requireActivity().window.statusBarColor = it.animatedValue as Int
            }
        }.start()
        mBinding.layoutTutorial.animate().alpha(0f).setDuration(150)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Setting GONE after the fade keeps the invisible overlay from still catching
                    // taps.
                    mBinding.layoutTutorial.visibility = View.GONE
                }
            })
    }

    private fun closeSearchResults() {
        // A results screen that has already left has no fragment manager to close it with.
        if (!isAdded) return
        // Removes every fragment held by the parent manager, this one included, each in its own
        // transaction. The close flag is set afterwards so that the holding page can react.
        parentFragmentManager.fragments.forEach {
            if (it != null) {
                parentFragmentManager.beginTransaction().remove(it).commit()
            }
        }
        isClose.set(true)
        (activity as? SwipedActivity)?.setEnabledSwipe(true)
    }

    private fun showProgress() {
        mBinding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * Error path for loadMoreCards: it logs the error, shows a toast only while a context exists,
     * hides the spinner and closes the results.
     */
    fun handleError(error: Throwable) {
        Timber.e(error)
        context?.toast(Utils.getString(R.string.error_toast))
        hideProgress()
        closeSearchResults()
    }
}
