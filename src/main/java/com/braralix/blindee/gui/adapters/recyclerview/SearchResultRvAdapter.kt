/*
 * Shows a stack of UserCardViewModel cards, each inside a MotionLayout that animates between rest,
 * like and off-screen states. Binding resets the layout to the rest-to-like transition at progress
 * 0, sets the card's model and makes a tap on the card play that transition to its end. When a
 * transition completes at offScreenLike or offScreenPass, the model of the first list entry goes
 * to the swipe listener and the bound item is stored in lastDisposedItem so the same card is not
 * reported twice. Helper methods remove a card from either end, check whether exactly one card
 * remains and look up a user by id.
 */
package com.braralix.blindee.gui.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braralix.base.gui.adapters.BaseRecyclerListAdapter
import com.braralix.base.gui.listeners.BaseTransitionListener
import com.braralix.blindee.R
import com.braralix.blindee.databinding.ItemSearchResultBinding
import com.braralix.blindee.databinding.models.UserCardInfoModel
import com.braralix.blindee.databinding.viewmodels.UserCardViewModel
import com.braralix.network.models.FoundUser
import java.lang.ref.WeakReference
import timber.log.Timber

class SearchResultRvAdapter : BaseRecyclerListAdapter<UserCardViewModel, SearchResultRvAdapter.SearchResultViewHolder>() {

    /**
     * Optional: it is checked with isInitialized before each use, so no completion is reported
     * until it is set.
     */
    private lateinit var mOnCardSwipeTransitionListener: OnCardSwipeTransitionListener
    /**
     * The last card reported as swiped off screen; null means none yet, and it keeps one completed
     * transition from being reported twice for the same card.
     */
    private var lastDisposedItem: UserCardViewModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        Timber.i("onCreateViewHolder")
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSearchResultBinding.inflate(WeakReference(inflater).get()!!, parent, false)
        return SearchResultViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder,
                                  position: Int) {
        Timber.i("onBindViewHolder for ${mList[position].model.get()}")

        // A recycled holder may still carry the transition and progress of an earlier card, so
        // both are reset before the new model is shown.
        holder.mBinding?.motionLayout?.setTransition(R.id.rest, R.id.like)
        holder.mBinding?.motionLayout?.progress = 0f
        holder.mBinding?.userCard?.setModel(mList[position].model.get())
        // Captured so the transition listener can compare this exact instance against
        // lastDisposedItem.
        val item = mList[position]
        holder.mBinding?.userCard?.setOnUserCardListener {
            holder.mBinding!!.motionLayout.apply {
                setTransition(R.id.rest, R.id.like)
                transitionToEnd()
            }
        }

        // MotionLayout keeps a single transition listener, so this replaces the one from any
        // earlier bind of the holder, and only this card's item is compared.
        holder.mBinding?.motionLayout?.setTransitionListener(object : BaseTransitionListener() {
            override fun onTransitionCompleted(layout: MotionLayout, currentId: Int) {
                // The listener captures the bound card, so repeated completions for that card
                // are ignored after the first report.
                if (lastDisposedItem === item) return

                if (this@SearchResultRvAdapter::mOnCardSwipeTransitionListener.isInitialized) {
                    // Any other completed state, such as rest or like, reports nothing and leaves
                    // lastDisposedItem unchanged.
                    when (currentId) {
                        R.id.offScreenLike -> {
                            // Reports the first list entry rather than the captured item. The cast
                            // throws if that model is null or is not a UserCardInfoModel.
                            mOnCardSwipeTransitionListener.onCardOffScreenLike(mList[0].model.get() as UserCardInfoModel)
                            lastDisposedItem = item
                        }
                        R.id.offScreenPass -> {
                            mOnCardSwipeTransitionListener.onCardOffScreenPass(mList[0].model.get() as UserCardInfoModel)
                            lastDisposedItem = item
                        }
                    }
                }
            }
        })
    }

    /**
     * Logs the item and the whole list, then hands removal to the base adapter.
     */
    override fun removeItem(position: Int) {
        Timber.i("Remove $position item: ${mList[position].model.get()}")
        Timber.i("Adapter list: $mList")
        super.removeItem(position)
    }

    /**
     * Puts a card back at rest in the same way onBindViewHolder does: progress 0 on the
     * rest-to-like transition.
     */
    fun returnToStartPosition(motionLayout: MotionLayout?) {
        motionLayout?.progress = 0f
        motionLayout?.setTransition(R.id.rest, R.id.like)
    }

    /**
     * Does nothing when the list is empty, as does removeLast.
     */
    fun removeFirst() {
        if (mList.isNotEmpty())
            removeItem(0)
    }

    fun removeLast() {
        if (mList.isNotEmpty())
            removeItem(mList.size - 1)
    }

    /**
     * True only when exactly one card remains. An empty list gives false.
     */
    fun isLastItem(): Boolean {
        Timber.i("Adapter isLastItem: ${mList.size == 1}")
        return mList.size == 1
    }

    /**
     * Linear scan that returns true at the first card whose model id equals the found user's
     * userId.
     */
    fun isExistUser(foundUser: FoundUser): Boolean {
        mList.forEach {
            if (foundUser.userId == it.model.get()?.id) return true
        }
        return false
    }

    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val mBinding: ItemSearchResultBinding? = DataBindingUtil.bind(itemView)
    }

    fun setOnCardSwipeTransitionListener(onCardSwipeTransitionListener: OnCardSwipeTransitionListener) {
        this.mOnCardSwipeTransitionListener = onCardSwipeTransitionListener
    }

    /**
     * Both callbacks receive the first list entry's model when a card's transition ends off
     * screen.
     */
    interface OnCardSwipeTransitionListener{
        fun onCardOffScreenLike(model: UserCardInfoModel)
        fun onCardOffScreenPass(model: UserCardInfoModel)
    }
}
