package com.braralix.base.gui.adapters;

/**
 * Holds the item click listener type shared by the list adapters.
 */
public final class RecyclerCollectionAdapter {

    /**
     * The class only holds the nested interface and is never instantiated.
     */
    private RecyclerCollectionAdapter() {
    }

    /**
     * The item may be null when it is read from a binding that has no model set.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
