/*
 * Shows ProfileImageViewModel items in a RecyclerView whose rows can be dragged to reorder or
 * swiped away: an item-touch helper calls onItemMove while a row is dragged, onItemDismiss when it
 * is removed and onItemActionDone when the drag ends. Each bind gives the item's view model to the
 * row binding, passes it the shared profile-image listener and marks whether it sits at position
 * 0. A move swaps two entries in mList and resets the first-position flag of both, so the flag
 * follows the list order. setOnProfileImageListener must run before the first bind, while the
 * position listener is optional.
 */
package com.braralix.blindee.gui.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braralix.base.gui.adapters.BaseRecyclerListAdapter
import com.braralix.base.helper.drag_and_drop.ItemTouchHelperAdapter
import com.braralix.base.helper.drag_and_drop.ItemTouchHelperViewHolder
import com.braralix.blindee.databinding.ItemProfileImageBinding
import com.braralix.blindee.databinding.viewmodels.ProfileImageViewModel
import java.lang.ref.WeakReference
import java.util.Collections
import timber.log.Timber

class ProfileImageRvAdapter : BaseRecyclerListAdapter<ProfileImageViewModel, ProfileImageRvAdapter.ProfileImageViewHolder>(), ItemTouchHelperAdapter {

    /**
     * Optional: onItemActionDone makes no callback until one of the setOnChangePositionListener
     * overloads has run.
     */
    private lateinit var mOnChangePositionListener: OnChangePositionListener<ProfileImageViewModel>
    /**
     * Read in onBindViewHolder with no isInitialized check, so binding before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnProfileImageListener: ProfileImageViewModel.OnProfileImageListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileImageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProfileImageBinding.inflate(WeakReference(inflater).get()!!, parent, false)
        return ProfileImageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ProfileImageViewHolder,
                                  position: Int) {
        holder.mBinding?.apply {
            mList[position].apply {
                // Sets the flag on the model before it reaches the binding: position 0 gets true
                // and every other position gets false.
                isFirstPosition.set(position == 0)
                viewModel = this
            }
        }

        // Runs after viewModel is assigned, so the listener goes to the model that was just bound.
        holder.mBinding?.viewModel?.apply {
            setOnProfileImageListener(mOnProfileImageListener)
        }
    }

    /**
     * Returns false and changes nothing when either end is empty. Otherwise, moving from 0 to 1
     * swaps the two items, sets the flag to true on the item now at 0 and to false on the item now
     * at 1.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        val fromItemState = mList[fromPosition].state.get()
        val toItemState = mList[toPosition].state.get()
        // Items in STATE_EMPTY can neither be moved nor be a move target
        if (fromItemState == ProfileImageViewModel.STATE_EMPTY || toItemState == ProfileImageViewModel.STATE_EMPTY) return false
        // Swap exchanges only these two entries, which matches notifyItemMoved when the positions
        // are adjacent.
        Collections.swap(mList, fromPosition, toPosition)

        mList[fromPosition].isFirstPosition.set(fromPosition == 0)
        mList[toPosition].isFirstPosition.set(toPosition == 0)

        notifyItemMoved(fromPosition, toPosition)
        Timber.i("notifyItemMoved($fromPosition, $toPosition)")
        return true
    }

    /**
     * No bounds check, so position must be a valid index in mList.
     */
    override fun onItemDismiss(position: Int) {
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Reports the item now at toPosition with a 1-based position. For example, toPosition 2 is
     * reported as newPosition 3.
     */
    override fun onItemActionDone(toPosition: Int) {
        if (this::mOnChangePositionListener.isInitialized) {
            mOnChangePositionListener.changePosition(mList[toPosition], toPosition + 1)
        }
    }

    inner class ProfileImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemTouchHelperViewHolder {

        /**
         * Null when binding fails, so every use goes through a safe call.
         */
        var mBinding: ItemProfileImageBinding? = DataBindingUtil.bind(itemView)

        /**
         * Lifts the dragged row to elevation 4 while it is held, and onItemClear sets it back to
         * 0.
         */
        override fun onItemSelected() {
            Timber.i("onItemSelected")
            if (mBinding?.root != null) {
                ViewCompat.setElevation(mBinding!!.root, 4F)
            }
        }

        override fun onItemClear() {
            Timber.i("onItemClear")
            if (mBinding?.root != null) {
                ViewCompat.setElevation(mBinding!!.root, 0F)
            }
        }
    }

    fun setOnProfileImageListener(onProfileImageListener: ProfileImageViewModel.OnProfileImageListener) {
        mOnProfileImageListener = onProfileImageListener
    }

    /**
     * Wraps the lambda in an OnChangePositionListener. Like the other overload, it replaces any
     * listener set earlier.
     */
    fun setOnChangePositionListener(changePosition: (model: ProfileImageViewModel, newPosition: Int) -> Unit) {
        mOnChangePositionListener = object : OnChangePositionListener<ProfileImageViewModel>{
            override fun changePosition(item: ProfileImageViewModel, newPosition: Int) {
                changePosition.invoke(item, newPosition)
            }
        }
    }

    fun setOnChangePositionListener(onChangePositionListener: OnChangePositionListener<ProfileImageViewModel>) {
        this.mOnChangePositionListener = onChangePositionListener
    }

    /**
     * [T] - object
     * [newPosition] start at 1
     * */
    interface OnChangePositionListener<T>{
        fun changePosition(item: T, newPosition: Int)
    }

}
