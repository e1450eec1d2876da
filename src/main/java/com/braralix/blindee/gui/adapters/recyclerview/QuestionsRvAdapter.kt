/*
 * Shows MessageText items in a RecyclerView, with one ItemQuestionBinding per row that gets the
 * item at its position as its model. A tap on a row passes that row's current model to
 * mOnItemClickListener when one is set.
 */
package com.braralix.blindee.gui.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.braralix.base.gui.adapters.BaseRecyclerListAdapter
import com.braralix.blindee.databinding.ItemQuestionBinding
import com.braralix.blindee.models.messages.text.MessageText
import java.lang.ref.WeakReference

class QuestionsRvAdapter : BaseRecyclerListAdapter<MessageText, QuestionsRvAdapter.QuestionsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemQuestionBinding.inflate(WeakReference(inflater).get()!!, parent, false)
        return QuestionsViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: QuestionsViewHolder,
                                  position: Int) {
        holder.mBinding?.model = mList[position]
        // The click reads the model from the binding when the tap happens rather than capturing
        // the position, so a recycled row reports the model it holds at that moment.
        holder.mBinding?.root?.setOnClickListener {
            mOnItemClickListener?.onItemClick(holder.mBinding!!.model)
        }
    }

    inner class QuestionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemQuestionBinding? = DataBindingUtil.bind(itemView)
    }

}
