package com.braralix.base.gui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter backed by a list; the add and remove helpers notify the changes they make.
 * Subclasses create and bind the holders and read the items from mList.
 */
public abstract class BaseRecyclerListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Subclasses that change mList directly must send the matching notify calls themselves.
     */
    protected List<T> mList = new ArrayList<>();
    protected RecyclerCollectionAdapter.OnItemClickListener<T> mOnItemClickListener;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..size-1.
        return mList.get(position);
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public void addItem(T item) {
        mList.add(item);
        // The new item is last: a third item goes in at position 2.
        notifyItemInserted(mList.size() - 1);
    }

    public void addAll(List<T> items) {
        // Read before adding, because the range starts at the old size: 3 items plus 2 more
        // notifies positions 3 and 4.
        int start = mList.size();
        mList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the whole list; observers get onChanged.
     */
    public void clearAndAddAll(List<T> items) {
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first equal item; an item not in the list changes nothing.
     */
    public void removeItem(T item) {
        int position = mList.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void removeItem(int position) {
        // Position must be in 0..size-1, or remove throws before anything is notified.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * A later call replaces the earlier listener; null removes it.
     */
    public void setOnItemClickListener(RecyclerCollectionAdapter.OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
