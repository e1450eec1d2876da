package com.braralix.base.helper.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe a row to the left to ask for its deletion; the listener gets the row's position and
 * decides. The row stays swiped away until the adapter rebinds it (notifyItemChanged) or removes
 * it.
 */
class SwipeToDeleteHelper : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Null until setListener; a swipe then does nothing and the row stays swiped away.
     */
    private var mListener: ((position: Int) -> Unit)? = null

    /**
     * A later call replaces the earlier listener.
     */
    fun setListener(listener: (position: Int) -> Unit) {
        mListener = listener
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // NO_POSITION (row removed or an adapter update pending) is ignored.
        if (position != RecyclerView.NO_POSITION) {
            mListener?.invoke(position)
        }
    }
}
