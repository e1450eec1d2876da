/*
 * Shows one progress dialog with a message and lets callers hide it later, using an instance that
 * getInstance creates once and then returns each time after. showProgress dismisses any dialog
 * still open, builds a new one from the dialog_progress layout, sets its text and cancel
 * behaviour, and shows it. hideProgress dismisses the stored dialog and drops the reference.
 */
package com.braralix.blindee.gui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.braralix.blindee.R

class ProgressDialog private constructor() {

    private var mDialog: Dialog? = null

    fun showProgress(
        context: Context?,
        message: String,
        cancelable: Boolean,
    ) {
        // With a null context the call returns early and leaves any dialog that is already shown
        // untouched.
        if (context == null) {
            return
        }

        // A second call closes the earlier dialog first, so hideProgress leaves none open.
        hideProgress()
        mDialog = Dialog(context)
        mDialog?.setContentView(R.layout.dialog_progress)
        mDialog?.apply {
            val textView = mDialog?.findViewById<TextView>(R.id.textViewMessage)
            textView?.let {
                it.text = message
            }
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            // Clears the default window background so only the inflated layout is drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        mDialog?.show()
    }

    fun hideProgress() {
        mDialog?.let {
            it.dismiss()
            // Clearing the reference makes a repeated hideProgress call do nothing.
            mDialog = null
        }
    }

    companion object {
        var progressDialog: ProgressDialog? = null

        fun getInstance(): ProgressDialog? {
            progressDialog?.let { progress ->
                return progress
            } ?: return ProgressDialog().also { progressDialog = it }
        }
    }
}
