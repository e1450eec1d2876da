/*
 * Shows a bottom sheet dialog with three ready-made opening messages and reports the one the user
 * taps to a listener. A listener can come from the secondary constructor or from either setter.
 * Until one is set, taps are ignored. The dialog opens fully expanded, and the cancel text closes
 * it. On every view creation the list is filled with fresh messages, and their timestamps are
 * taken at that moment.
 */
package com.braralix.blindee.gui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braralix.base.gui.adapters.RecyclerCollectionAdapter
import com.braralix.blindee.R
import com.braralix.blindee.gui.adapters.recyclerview.QuestionsRvAdapter
import com.braralix.blindee.models.messages.text.MessageText
import com.braralix.blindee.models.messages.text.OwnMessageText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * The default value gives this class a no-argument constructor, and the greetings then use an
 * empty name.
 */
class StartChatMessagesBottomSheet(
    private val userName: String = ""
) : BottomSheetDialogFragment(), View.OnClickListener {

    private val mAdapter: QuestionsRvAdapter by lazy {
        QuestionsRvAdapter()
    }

    /**
     * This is lateinit rather than nullable, so any read must first be guarded by an isInitialized
     * check, as the item click handler does.
     */
    private lateinit var mOnStartChatMessagesListener: OnStartChatMessagesListener

    constructor(onStartChatMessagesListener: OnStartChatMessagesListener, userName: String) : this(userName) {
        mOnStartChatMessagesListener = onStartChatMessagesListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet's frame only exists once the dialog is shown, so it is looked up and expanded
        // here. The non-null assertion throws if the frame is missing. With skipCollapsed set,
        // dragging down hides the sheet instead of stopping at the peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet!!)
            behaviour.skipCollapsed = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_start_chat_messages, container, false)

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
        }
        fillAdapter()
        mAdapter.setOnItemClickListener(object : RecyclerCollectionAdapter.OnItemClickListener<MessageText> {
            override fun onItemClick(item: MessageText) {
                // A tap that arrives before any listener has been assigned is dropped silently.
                if(this@StartChatMessagesBottomSheet::mOnStartChatMessagesListener.isInitialized){
                    mOnStartChatMessagesListener.onMessageClick(item)
                }
            }
        })

        view.findViewById<TextView>(R.id.textViewCancel).setOnClickListener(this)

        return view
    }

    /**
     * Only the first two texts use userName. For example, "Ann" gives "Hello, Ann. What's up?"
     */
    private fun fillAdapter() {
        mAdapter.addItem(OwnMessageText().apply {
            text = "Hello, $userName. What's up?"
            timeSendInMillis = System.currentTimeMillis()
            isRead = false
        })

        mAdapter.addItem(OwnMessageText().apply {
            text = "Hi, $userName. Which music do you prefer?"
            timeSendInMillis = System.currentTimeMillis()
            isRead = false
        })

        mAdapter.addItem(OwnMessageText().apply {
            text = "Are you love ice cream? :p"
            timeSendInMillis = System.currentTimeMillis()
            isRead = false
        })
    }

    /**
     * Logs every click, but only the cancel view's id dismisses the dialog; other ids do nothing.
     */
    override fun onClick(v: View?) {
        Timber.i("Clicked: %d", v?.id)
        when(v?.id){
            R.id.textViewCancel -> dismiss()
        }
    }

    fun setOnStartChatMessagesListener(onStartChatMessagesListener: OnStartChatMessagesListener){
        this.mOnStartChatMessagesListener = onStartChatMessagesListener
    }

    /**
     * Wraps the lambda in an anonymous listener and replaces any listener that was set earlier.
     */
    fun setOnStartChatMessagesListener(onMessageClick: (message: MessageText) -> Unit){
        this.mOnStartChatMessagesListener = object: OnStartChatMessagesListener{
            override fun onMessageClick(message: MessageText) {
                onMessageClick(message)
            }
        }
    }

    interface OnStartChatMessagesListener{
        fun onMessageClick(message: MessageText)
    }

}
