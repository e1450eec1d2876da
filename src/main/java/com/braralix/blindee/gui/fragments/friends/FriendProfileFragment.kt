/*
 * Shows a matched friend's profile with a photo pager, one indicator per photo, a list of the
 * non-empty profile texts, and buttons to unmatch or message. The profile comes from the fragment
 * arguments and feeds both the photo adapter and the info list when the view is created. Page
 * changes reach the indicator row through the page listener, whether they come from swipes or from
 * the pages' tap zones. Messaging first reloads the user from the server, then opens the existing
 * channel or starts a new chat. Unmatching asks for confirmation and then returns to MainActivity,
 * whatever the outcome.
 */
package com.braralix.blindee.gui.fragments.friends

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.braralix.blindee.R
import com.braralix.blindee.databinding.FragmentFriendProfileBinding
import com.braralix.blindee.databinding.models.ItemImageModel
import com.braralix.blindee.gui.activities.main.MainActivity
import com.braralix.blindee.gui.activities.messenger.MessengerActivity
import com.braralix.blindee.gui.adapters.recyclerview.FriendInfoRvAdapter
import com.braralix.blindee.gui.adapters.viewpager.ImageViewPagerAdapter
import com.braralix.blindee.gui.dialogs.RequestDialogFragment
import com.braralix.blindee.gui.dialogs.SimpleDialogFragment
import com.braralix.blindee.managers.network.SocialNetworkingManager
import com.braralix.blindee.models.ImageData
import com.braralix.blindee.utils.Utils
import com.braralix.blindee.utils.extensions.setOnThrottleClickListener
import androidx.core.os.bundleOf
import com.braralix.network.models.FoundUser
import com.braralix.network.models.ItemFriendInfo
import timber.log.Timber
import com.braralix.network.net.rest.ServerAddress

/**
 * The profile is passed through the constructor, which keeps it in the arguments, so a fragment
 * that the system recreates shows the same profile.
 */
class FriendProfileFragment() : Fragment() {

    /**
     * Read lazily on first use, so the arguments must be set by then; with the no-arg constructor
     * alone there are none, and requireArguments throws.
     */
    val userProfile: FoundUser by lazy { requireArguments().getSerializable(ARG_USER_PROFILE) as FoundUser }

    constructor(userProfile: FoundUser) : this() {
        arguments = bundleOf(ARG_USER_PROFILE to userProfile)
    }

    companion object {
        private const val ARG_USER_PROFILE = "user_profile"

        /**
         * Same as calling the one-argument constructor, so the profile still ends up in the
         * arguments.
         */
        fun newInstance(userProfile: FoundUser): FriendProfileFragment {
            return FriendProfileFragment(userProfile)
        }
    }

    /**
     * Built on first access from the profile's photos; initIndicators relies on its page count.
     */
    private val mAdapter by lazy { ImageViewPagerAdapter(getImageModels(userProfile)) }
    private val mFriendInfoAdapter by lazy { FriendInfoRvAdapter() }
    /**
     * Looked up with the context at first access; the other network calls in this class look the
     * manager up again each time.
     */
    private val mSocialNetworkingManager by lazy { SocialNetworkingManager.from(context) }
    private lateinit var mBinding: FragmentFriendProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in mBinding, which every other method reads, so none of them may run before this.
        mBinding = FragmentFriendProfileBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            // The layout's bindings read the profile from here, and the message and chat methods
            // read userId and channelId back from it.
            model = userProfile
            recyclerViewFriendInfo.adapter = mFriendInfoAdapter
            viewPagerImages.adapter = mAdapter
            // Indicators follow the pager through this listener, including page changes made by
            // the tap-zone callbacks below.
            viewPagerImages.addOnPageChangeListener(mOnPageChangeListener)
        }
        // The pages' tap zones step through the photos; the pager keeps the index in range.
        mAdapter.setOnChangeImageClickListener(object : ImageViewPagerAdapter.OnChangeImageClickListener {
            override fun onNextImage() {
                mBinding.viewPagerImages.currentItem = mBinding.viewPagerImages.currentItem + 1
            }

            override fun onPreviousImage() {
                mBinding.viewPagerImages.currentItem = mBinding.viewPagerImages.currentItem - 1
            }
        })
        // Runs after the adapter is set, because the number of indicators comes from its page
        // count.
        initIndicators()
        getFriendInfo(userProfile)

        mBinding.buttonDelete.setOnThrottleClickListener { showUnMatchDialog() }
        // Passes 5000 to the throttle helper, so repeated taps on the message button are damped
        // more than the delete button's default.
        mBinding.buttonMessage.setOnThrottleClickListener(5000) { onOpenMessageWithFriend() }
    }

    private fun onCloseFriendProfile() {
        activity?.onBackPressed()
    }

    private fun onOpenMessageWithFriend() {
        // Reloads the user by id rather than using the channelId of the passed profile. If the
        // reloaded user has a channel, it opens the messenger with that user; otherwise it creates
        // a chat. An unsuccessful response does nothing, and an error is only logged.
        SocialNetworkingManager.from(context)
            .addToDisposable(
                SocialNetworkingManager.from(context)
                    .getUserById(mBinding.model?.userId!!)
                    .subscribe(
                        {
                            if (it.isSuccess) {
                                if (!it.foundUser.channelId.isNullOrBlank())
                                    startActivity(
                                        Intent(
                                            this@FriendProfileFragment.context,
                                            MessengerActivity::class.java
                                        ).apply {
                                            putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, it.foundUser)
                                            // SINGLE_TOP reuses a MessengerActivity already at the
                                            // top of the task instead of stacking another one.
                                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                        }
                                    )
                                else {
                                    createNewChat()
                                }
                            }
                        },
                        {
                            Timber.e(it)
                        }
                    )
            )
    }

    private fun showUnMatchDialog() {
        // Confirming runs the unmatch first and then dismisses; cancelling only dismisses.
        RequestDialogFragment().apply {
            setRequestTitle(
                String.format(
                    Utils.getString(R.string.format_unmatch),
                    userProfile.userName
                )
            )
            setRequestDescription(Utils.getString(R.string.text_explanation_unmatch_action))
            setNegativeTextButton(Utils.getString(R.string.action_cancel))
            setPositiveTextButton(Utils.getString(R.string.action_unmatch))
            setOnFragmentDialogClickListener(object :
                RequestDialogFragment.OnFragmentDialogClickListener {
                override fun onCancelClick(dialogFragment: DialogFragment) {
                    dialogFragment.dismiss()
                }

                override fun onConfirmClick(dialogFragment: DialogFragment) {
                    unMatchUser()
                    dialogFragment.dismiss()
                }
            })
        }.show(parentFragmentManager, SimpleDialogFragment.TAG)
    }

    private fun unMatchUser() {
        // Unmatches on the server and, on success, removes the friend and the channel through the
        // manager. The channel id is read from the profile, so it must be set for this path.
        mSocialNetworkingManager.addToDisposable(
            mSocialNetworkingManager
                .unMatchUser(userProfile.userId)
                .flatMap {
                    if (it.isSuccess) {
                        mSocialNetworkingManager.removeFriend(userProfile.userId)
                        mSocialNetworkingManager.removeChannel(userProfile.channelId!!)
                    } else null
                }
                .subscribe(
                    {
                        // The success and error paths do the same thing. CLEAR_TOP with SINGLE_TOP
                        // brings an existing MainActivity forward and drops the activities above
                        // it, and then the host activity is finished.
                        context?.let { it.startActivity(Intent(it, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        })}
                        activity?.finish()
                    },
                    {
                        Timber.e(it)
                        context?.let { it.startActivity(Intent(it, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        })}
                        activity?.finish()
                    }
                )
        )
    }

    private fun initIndicators() {
        // With zero or one photo, no indicators are added. Three photos give three indicators,
        // with the first one checked.
        if (mAdapter.count > 1) {
            for (i in 0 until mAdapter.count) mBinding.linearLayoutPageIndicators.addView(
                createPageIndicator()
            )
            setSelectedIndicatorAt(0)
        }
    }

    private fun createPageIndicator(): View {
        // setSelectedIndicatorAt toggles the checked state, and the selector background shows it.
        // Only a left margin is set, which spaces each indicator from the one before.
        val indicatorView = CheckedTextView(context)
        val params =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        indicatorView.background = Utils.getDrawable(R.drawable.bg_selector_page_indicator)
        indicatorView.isChecked = false
        params.setMargins(resources.getDimension(R.dimen.margin_dp_8).toInt(), 0, 0, 0)
        indicatorView.layoutParams = params
        return indicatorView
    }

    private fun createNewChat() {
        // Starts a chat with the bound user, writes the returned channel id into the bound model,
        // then opens the messenger with that model. Unsuccessful responses are ignored, and errors
        // are only logged.
        SocialNetworkingManager.from(context).addToDisposable(
            SocialNetworkingManager.from(context).startChatWith(mBinding.model?.userId!!)
                .subscribe(
                    {
                        if (it.isSuccess) {
                            mBinding.model?.channelId = it.channelId
                            startActivity(
                                Intent(
                                    this@FriendProfileFragment.context,
                                    MessengerActivity::class.java
                                ).apply {
                                    putExtra(MessengerActivity.EXTRA_MESSAGE_VIEW_MODEL, mBinding.model)
                                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                }
                            )
                        }
                    },
                    {
                        Timber.e(it)
                    }
                )
        )
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated
     * registers it; only page selection is acted on.
     */
    private val mOnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // do nothing
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // do nothing
        }

        override fun onPageSelected(position: Int) {
            setSelectedIndicatorAt(position)
        }
    }

    private fun setSelectedIndicatorAt(position: Int) {
        // Out-of-range positions are ignored, and so is any position when no indicators exist.
        // With three indicators, position 2 unchecks all three and then checks the third.
        if (mBinding.linearLayoutPageIndicators.childCount > position && position >= 0) {
            for (child in mBinding.linearLayoutPageIndicators.children)
                if (child is CheckedTextView) child.isChecked = false
            (mBinding.linearLayoutPageIndicators.getChildAt(position) as CheckedTextView).isChecked = true
        }
    }

    /**
     * Each photo becomes one page, in list order. Its URL is the base address from ServerAddress
     * followed by the photo's resource address, and it is blurred unless the profile disables
     * blur. No photos give an empty pager.
     */
    private fun getImageModels(userProfile: FoundUser) = arrayListOf<ItemImageModel>().apply {
        userProfile.photos.forEach {
            val imageData = ImageData(imageUrl = ServerAddress.url("https://media.example") + it.resourceAddress)
            this.add(
                ItemImageModel(imageData = imageData, isBlur = !userProfile.isBlurDisabled)
            )
        }
    }

    private fun getFriendInfo(userProfile: FoundUser) {
        // A view made again (back from the back stack) starts from an empty list.
        mFriendInfoAdapter.clear()
        // Rows keep this fixed order, and empty fields are skipped; the presentation text gets an
        // empty title. A profile with only presentation text and favorite food yields two rows:
        // the untitled text, then the food row.
        if (userProfile.presentationText.isNotEmpty())
            mFriendInfoAdapter.addItem(ItemFriendInfo().apply {
                title = ""
                description = userProfile.presentationText
            })
        if (userProfile.bio.isNotEmpty())
            mFriendInfoAdapter.addItem(ItemFriendInfo().apply {
                title = getString(R.string.title_profile_bio)
                description = userProfile.bio
            })
        if (userProfile.favoriteArtists.isNotEmpty())
            mFriendInfoAdapter.addItem(ItemFriendInfo().apply {
                title = getString(R.string.title_profile_artists)
                description = userProfile.favoriteArtists
            })
        if (userProfile.favoriteMovies.isNotEmpty())
            mFriendInfoAdapter.addItem(ItemFriendInfo().apply {
                title = getString(R.string.title_profile_movies)
                description = userProfile.favoriteMovies
            })
        if (userProfile.favoriteFood.isNotEmpty())
            mFriendInfoAdapter.addItem(ItemFriendInfo().apply {
                title = getString(R.string.title_profile_food)
                description = userProfile.favoriteFood
            })

    }
}
