package com.braralix.base.helper.drag_and_drop

/**
 * Adapter side of SimpleItemTouchHelperCallback: it applies the moves and dismissals to its list.
 */
interface ItemTouchHelperAdapter {
    /**
     * Returns false to refuse the move; the dragged item then stays where it is.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /**
     * SimpleItemTouchHelperCallback has swipe flags 0, so no swipe reaches this.
     */
    fun onItemDismiss(position: Int)

    /**
     * Called once when a drag that moved the item ends, with the position it was dropped at.
     */
    fun onItemActionDone(toPosition: Int)
}
