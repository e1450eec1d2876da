/*
 * Pages through a list of image models, inflating one bound item layout per page and passing taps
 * on each page's next and previous controls to a single shared listener. The pager calls
 * instantiateItem for a page and keeps the returned root view as that page's key. It later hands
 * that key back to isViewFromObject and destroyItem, so all three methods must agree that the key
 * is the inflated root layout.
 */
package com.braralix.blindee.gui.adapters.viewpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.braralix.base.gui.listeners.OnTouchClickListener
import com.braralix.blindee.databinding.ItemImageBinding
import com.braralix.blindee.databinding.models.ItemImageModel
import java.lang.ref.WeakReference

class ImageViewPagerAdapter(private val mList: ArrayList<ItemImageModel>) : PagerAdapter() {

    /**
     * Taps made before a listener is set are ignored.
     */
    private var mListener: OnChangeImageClickListener? = null

    interface OnChangeImageClickListener {
        fun onNextImage()
        fun onPreviousImage()
    }

    fun setOnChangeImageClickListener(onChangeImageClickListener: OnChangeImageClickListener) {
        mListener = onChangeImageClickListener
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Compares by identity, because the key returned from instantiateItem is the very root
        // view that was added.
        return view === obj as ConstraintLayout
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater: LayoutInflater = WeakReference(LayoutInflater.from(container.context)).get()!!
        // Inflated without attaching, because the root is added to the container explicitly below.
        val binding = ItemImageBinding.inflate(inflater, container, false)

        binding.model = mList[position]
        binding.nextImage.setOnTouchListener(OnTouchClickListener())
        binding.previousImage.setOnTouchListener(OnTouchClickListener())

        binding.nextImage.setOnClickListener { mListener?.onNextImage() }
        binding.previousImage.setOnClickListener { mListener?.onPreviousImage() }

        // The pager relies on instantiateItem itself adding the page view to the container.
        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the same root that instantiateItem added and returned as the key.
        container.removeView(obj as ConstraintLayout)
    }
}
