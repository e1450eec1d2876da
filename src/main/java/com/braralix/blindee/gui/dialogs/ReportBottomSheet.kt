/*
 * Opens a bottom sheet fully expanded with the keyboard up, lets the user type a report, and
 * passes the text to a listener when Send is tapped. onCreateDialog builds the BottomSheetDialog
 * with a keyboard-friendly style and visible soft input, and forces the expanded state once the
 * dialog is shown. onCreateView inflates the layout, routes both buttons to onClick, focuses the
 * text field and enables Send only once the text is long enough. If setOnReportListener is not
 * called before Send is tapped, the text is discarded and the sheet simply closes.
 */
package com.braralix.blindee.gui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import com.braralix.blindee.R
import com.braralix.blindee.utils.extensions.showKeyboard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * Bottom sheet that collects a report text of at least 10 characters and hands it to the listener
 * set through setOnReportListener.
 */
class ReportBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    interface OnReportListener {
        fun onReport(message: String)
    }

    /**
     * Declared lateinit and checked with isInitialized in onClick, so tapping Send without a
     * listener does not throw.
     */
    private lateinit var mOnReportListener: OnReportListener

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_report, container, false).apply {
        findViewById<Button>(R.id.buttonSend).setOnClickListener(this@ReportBottomSheet)
        findViewById<AppCompatImageView>(R.id.imageViewClose).setOnClickListener(this@ReportBottomSheet)

        findViewById<EditText>(R.id.editTextReportMessage).requestFocus()
        findViewById<EditText>(R.id.editTextReportMessage).showKeyboard()
        findViewById<EditText>(R.id.editTextReportMessage).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    findViewById<Button>(R.id.buttonSend).apply {
                        // For example, 9 characters keep Send disabled and a tenth enables it. The
                        // watcher runs only on edits, so before the first keystroke the button
                        // keeps the state the layout gives it.
                        isEnabled = it.length >= 10
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit
        })
    }

    override fun onClick(v: View?) {
        Timber.i("Clicked: %d", v?.id)
        when(v?.id) {
            R.id.buttonSend -> {
                if (this::mOnReportListener.isInitialized) {
                    // Reads the field's current text at click time from the fragment's own view.
                    mOnReportListener.onReport(view?.findViewById<EditText>(R.id.editTextReportMessage)?.text.toString())
                }
                // The sheet closes after Send whether or not a listener received the text.
                dismiss()
            }
            R.id.imageViewClose -> dismiss()
        }
    }

    fun setOnReportListener(onReportListener: OnReportListener) {
        mOnReportListener = onReportListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.DialogWithKeyboardStyle)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Show bottom sheet expanded
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            // With collapse skipped, dragging the sheet down hides it instead of stopping at a
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }
}
