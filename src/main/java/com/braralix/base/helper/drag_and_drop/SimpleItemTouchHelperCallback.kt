package com.braralix.base.helper.drag_and_drop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Long-press drag in all four directions (lists and grids), no swipe. Moves go to the adapter as
 * they happen; when the row is released after a move, the adapter gets onItemActionDone with the
 * drop position.
 */
class SimpleItemTouchHelperCallback(private val mAdapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    /**
     * NO_POSITION means no move happened in the current drag, and clearView then skips
     * onItemActionDone.
     */
    private var mDropPosition = RecyclerView.NO_POSITION

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // Swipe flags are 0: rows drag in four directions but cannot be swiped.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows of different view types never swap, and false leaves both in place.
        if (viewHolder.itemViewType != target.itemViewType) return false
        val moved = mAdapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        if (moved) {
            // After the move the dragged holder sits where it was dropped (the target's position
            // already counts the pending move).
            mDropPosition = viewHolder.bindingAdapterPosition
        }
        return moved
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mAdapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // On release the state is IDLE and viewHolder is null; clearView handles that side.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The super call resets the row's drag state before the holder's own clear.
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ItemTouchHelperViewHolder) {
            viewHolder.onItemClear()
        }
        if (mDropPosition != RecyclerView.NO_POSITION) {
            val dropPosition = mDropPosition
            // Reset before calling the adapter, so a later drag with no moves gets no stale drop
            // position.
            mDropPosition = RecyclerView.NO_POSITION
            mAdapter.onItemActionDone(dropPosition)
        }
    }
}
