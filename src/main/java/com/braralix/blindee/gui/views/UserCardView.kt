/*
 * Shows a found user's photos in a ViewPager with a row of checkable page indicators, and passes
 * taps on the message card to an optional listener. The constructor inflates the binding, attaches
 * the view model and wires the message click. setModel stores the model, builds a new image
 * adapter from the user's photos and rebuilds the indicators. The adapter's previous/next
 * callbacks move the pager, and the page-change listener then checks the matching indicator.
 * setModel must run before any page navigation, because the adapter and the page-change listener
 * are only set up there.
 */
package com.braralix.blindee.gui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ViewCardUserBinding
import com.braralix.blindee.databinding.models.ItemImageModel
import com.braralix.blindee.databinding.models.UserCardInfoModel
import com.braralix.blindee.databinding.viewmodels.UserCardViewModel
import com.braralix.blindee.gui.adapters.viewpager.ImageViewPagerAdapter
import com.braralix.blindee.models.ImageData
import com.braralix.blindee.utils.Utils
import com.braralix.network.models.FoundUser
import timber.log.Timber
import java.lang.ref.WeakReference
import com.braralix.network.net.rest.ServerAddress

class UserCardView : ConstraintLayout {

    /**
     * Created on first access, which happens in initialize when the binding receives it.
     */
    private val mViewModel: UserCardViewModel by lazy { UserCardViewModel() }
    private lateinit var mBinding: ViewCardUserBinding
    private lateinit var mAdapter: ImageViewPagerAdapter
    private lateinit var mOnUserCardListener: OnUserCardListener

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    private fun initialize(attrs: AttributeSet?) {
        val layoutInflater = WeakReference(LayoutInflater.from(context))
        mBinding = ViewCardUserBinding.inflate(layoutInflater.get()!!, this, true)
        mBinding.viewModel = mViewModel

        mBinding.cardViewMessage.setOnClickListener {
            // A listener is optional; without this check, a tap before any setter call would throw
            // because the field is lateinit, so such taps are ignored.
            if (::mOnUserCardListener.isInitialized) {
                mOnUserCardListener.onMessageClick()
            }
        }
    }

    fun setModel(infoModel: UserCardInfoModel?) {
        Timber.i("setModel $infoModel")
        mViewModel.model.set(infoModel)

        // Reads back the model just stored, so a null model or a user without photos yields an
        // empty adapter.
        mAdapter = ImageViewPagerAdapter(getImageModels(mViewModel.model.get()?.foundUser))
        mAdapter.setOnChangeImageClickListener(object : ImageViewPagerAdapter.OnChangeImageClickListener {
            override fun onPreviousImage() {
                Timber.i("onPreviousImage")
                onSetPreviousImage()
            }

            override fun onNextImage() {
                Timber.i("onNextImage")
                onSetNextImage()
            }
        })

        mBinding.viewPagerImages.adapter = mAdapter
        // Keeps up to three pages on each side of the current one alive, so nearby photos are not
        // recreated while stepping through them.
        mBinding.viewPagerImages.offscreenPageLimit = 3
        mBinding.viewPagerImages.setSwipeEnabled(false)
        // The same listener object is registered once, however often setModel is called.
        mBinding.viewPagerImages.removeOnPageChangeListener(mOnPageChangeListener)
        mBinding.viewPagerImages.addOnPageChangeListener(mOnPageChangeListener)

        initIndicators()
    }

    fun setOnUserCardListener(onUserCardListener: OnUserCardListener) {
        mOnUserCardListener = onUserCardListener
    }

    /**
     * Wraps the lambda in a listener and replaces any listener set before.
     */
    fun setOnUserCardListener(messageClick: () -> Unit) {
        mOnUserCardListener = object : OnUserCardListener {
            override fun onMessageClick() {
                messageClick.invoke()
            }
        }
    }

    interface OnUserCardListener {
        fun onMessageClick()
    }

    /**
     * Only onPageSelected is used: it keeps the indicator row in step with the pager's current
     * page.
     */
    private val mOnPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            setSelectedIndicatorAt(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun setSelectedIndicatorAt(position: Int) {
        val linearLayout = mBinding.linearLayoutPageIndicators
        // Out-of-range positions change nothing; for example, with no indicators (zero or one
        // photo) every call returns here.
        if (linearLayout.childCount <= position || position < 0) {
            return
        }
        // Clears every indicator first, so exactly one stays checked after the call.
        for (view in linearLayout.children) {
            if (view is CheckedTextView) view.isChecked = false
        }
        (linearLayout.get(position) as CheckedTextView).isChecked = true
    }

    private fun getImageModels(userProfile: FoundUser?): ArrayList<ItemImageModel> {
        val imagesModels: ArrayList<ItemImageModel> = ArrayList()
        // Each photo URL is the server address result followed by the photo's resource address.
        // Every photo of the user gets the same flag, the inverse of isBlurDisabled.
        userProfile?.photos?.let{photos ->
            for (photo in photos) {
                val urlThumbnails: String = ServerAddress.url("https://media.example") + photo.getResourceAddress()
                val imageDetailsModel = ImageData(
                    null,
                    null,
                    null,
                    urlThumbnails
                )
                imagesModels.add(
                    ItemImageModel(
                        imageDetailsModel,
                        !userProfile.isBlurDisabled
                    )
                )
            }
        }
        return imagesModels
    }

    private fun initIndicators() {
        setSelectedIndicatorAt(0)
        mBinding.linearLayoutPageIndicators.removeAllViews()
        // One photo or none gets no indicators at all; three photos get three, with the first one
        // checked by the call below.
        if (mAdapter.count <= 1) return
        for (i in 0 until mAdapter.count) {
            mBinding.linearLayoutPageIndicators.addView(createPageIndicator())
        }
        setSelectedIndicatorAt(0)
    }

    private fun createPageIndicator(): CheckedTextView {
        val checkedTextView = CheckedTextView(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        checkedTextView.background = Utils.getDrawable(R.drawable.bg_selector_page_indicator)
        checkedTextView.isChecked = false
        // Only the left margin is set, which puts space between neighbouring indicators.
        params.setMargins(
            resources.getDimension(R.dimen.margin_dp_8).toInt(),
            0,
            0,
            0
        )
        checkedTextView.layoutParams = params
        return checkedTextView
    }

    private fun onSetPreviousImage() {
        Timber.i("onSetPreviousImage")
        // From the first page this gives -1, so the pager stays where it is.
        val previousImageIndex: Int = mBinding.viewPagerImages.currentItem - 1
        if (previousImageIndex >= 0) {
            mBinding.viewPagerImages.setCurrentItem(previousImageIndex, true)
        }
    }

    private fun onSetNextImage() {
        Timber.i("onSetNextImage")
        val nextImageIndex: Int = mBinding.viewPagerImages.currentItem + 1
        // For example, with three photos and currentItem 2, the next index is 3, which is not less
        // than the count, so nothing moves.
        if (mAdapter.count > nextImageIndex) {
            mBinding.viewPagerImages.setCurrentItem(nextImageIndex, true)
        }
    }

}
