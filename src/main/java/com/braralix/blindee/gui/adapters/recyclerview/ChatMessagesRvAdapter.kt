/*
 * Shows MessageViewModel items in a RecyclerView through data binding. Each holder binds its
 * inflated ItemMessagesBinding root once, and onBindViewHolder puts the item at that position of
 * the inherited mList into the binding. It also sets a row click listener that forwards to the
 * inherited item-click listener.
 */
package com.braralix.blindee.gui.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braralix.base.gui.adapters.BaseRecyclerListAdapter
import com.braralix.blindee.databinding.ItemMessagesBinding
import com.braralix.blindee.databinding.viewmodels.MessageViewModel

import java.lang.ref.WeakReference

class ChatMessagesRvAdapter : BaseRecyclerListAdapter<MessageViewModel, ChatMessagesRvAdapter.MessageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val weakInflater = WeakReference(inflater)

        return MessageViewHolder(ItemMessagesBinding.inflate(weakInflater.get()!!, parent, false).root)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.mBinding?.viewModel = mList[position]
        holder.mBinding?.root?.setOnClickListener {
            if (mOnItemClickListener != null) {
                // The view model is read from the binding at tap time, so a recycled holder
                // reports the item it is bound to now.
                mOnItemClickListener!!.onItemClick(holder.mBinding!!.viewModel)
            }
        }
    }

    inner class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mBinding: ItemMessagesBinding?

        init {
            mBinding = DataBindingUtil.bind(view)
        }
    }

    /**
     * The id is the item's user id widened to Long, so messages from one user share an id.
     */
    override fun getItemId(position: Int): Long {
        return mList[position].userModel.userId.toLong()
    }
}
