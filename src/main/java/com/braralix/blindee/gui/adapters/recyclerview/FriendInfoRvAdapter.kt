/*
 * Binds ItemFriendInfo models from the inherited mList into ItemFriendInfoBinding rows of a
 * RecyclerView. Each holder binds its inflated root once in init and keeps that binding.
 * onBindViewHolder only swaps the model, with no click handling and no item id override.
 */
package com.braralix.blindee.gui.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braralix.base.gui.adapters.BaseRecyclerListAdapter
import com.braralix.blindee.databinding.ItemFriendInfoBinding
import com.braralix.network.models.ItemFriendInfo

import java.lang.ref.WeakReference

class FriendInfoRvAdapter : BaseRecyclerListAdapter<ItemFriendInfo, FriendInfoRvAdapter.FriendInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendInfoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val weakInflater = WeakReference(inflater)

        return FriendInfoViewHolder(ItemFriendInfoBinding.inflate(weakInflater.get()!!, parent, false).root)
    }

    override fun onBindViewHolder(holder: FriendInfoViewHolder, position: Int) {
        holder.mBinding?.model = mList[position]
    }

    inner class FriendInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mBinding: ItemFriendInfoBinding?

        init {
            // mBinding is nullable, so the bind step uses ?. and sets no model when no binding was
            // found.
            mBinding = DataBindingUtil.bind(view)
        }
    }
}
