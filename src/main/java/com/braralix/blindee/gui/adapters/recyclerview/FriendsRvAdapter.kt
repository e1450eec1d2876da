/*
 * Shows FriendViewModel items in a RecyclerView with data binding and forwards row taps. Holders
 * bind the inflated ItemFriendsBinding root once. Each onBindViewHolder sets the view model for
 * that position of the inherited mList and replaces the row's click listener. That listener calls
 * the inherited item-click listener with the view model the binding holds at tap time.
 */
package com.braralix.blindee.gui.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braralix.base.gui.adapters.BaseRecyclerListAdapter
import com.braralix.blindee.databinding.ItemFriendsBinding
import com.braralix.blindee.databinding.viewmodels.FriendViewModel

import java.lang.ref.WeakReference

class FriendsRvAdapter : BaseRecyclerListAdapter<FriendViewModel, FriendsRvAdapter.FriendsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val weakInflater = WeakReference(inflater)

        return FriendsViewHolder(ItemFriendsBinding.inflate(weakInflater.get()!!, parent, false).root)
    }

    override fun onBindViewHolder(holder: FriendsViewHolder, position: Int) {
        holder.mBinding?.viewModel = mList[position]
        holder.mBinding?.root?.setOnClickListener {
            // The check runs on each tap, so a listener set after binding still receives clicks.
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(holder.mBinding!!.viewModel)
            }
        }
    }

    inner class FriendsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mBinding: ItemFriendsBinding?

        init {
            mBinding = DataBindingUtil.bind(view)
        }
    }
}
