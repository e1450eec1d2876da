/*
 * Shows a bottom sheet with Delete and Cancel actions for a message. Delete is forwarded to the
 * listener set through setOnMessageOptionsListener and leaves the sheet open, while Cancel only
 * dismisses it. If Delete is tapped before a listener is set, the tap is only logged.
 */
package com.braralix.blindee.gui.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.braralix.blindee.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import timber.log.Timber

class MessageOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * This is set only through the setter, and every use checks isInitialized first.
     */
    private lateinit var mOnMessageOptionsListener: OnMessageOptionsListener

    /**
     * The parent container is made transparent so the inflated layout's background shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view?.parent as? View
        parent?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_message_options, container, false)
        view.findViewById<TextView>(R.id.textViewDelete).setOnClickListener(this)
        view.findViewById<TextView>(R.id.textViewCancel).setOnClickListener(this)
        return view
    }

    override fun onClick(v: View?) {
        Timber.i("Clicked: %d", v?.id)
        when (v?.id) {
            R.id.textViewDelete -> {
                // This branch does not dismiss the sheet.
                if (::mOnMessageOptionsListener.isInitialized) {
                    mOnMessageOptionsListener.onDeleteMessage()
                }
            }
            R.id.textViewCancel -> {
                dismiss()
            }
        }
    }

    interface OnMessageOptionsListener {
        fun onDeleteMessage()
    }

    /**
     * A later call replaces the earlier listener; it must be called before a Delete tap for that
     * tap to have an effect.
     */
    fun setOnMessageOptionsListener(onMessageOptionsListener: OnMessageOptionsListener) {
        mOnMessageOptionsListener = onMessageOptionsListener
    }
}
