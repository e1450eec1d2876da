package com.braralix.base.helper.drag_and_drop

/**
 * View holder side of SimpleItemTouchHelperCallback, told when its row is picked up and released.
 */
interface ItemTouchHelperViewHolder {
    /**
     * Called when a drag starts; onItemClear follows when the row is released.
     */
    fun onItemSelected()

    fun onItemClear()
}
