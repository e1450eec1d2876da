package com.braralix.base.gui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.braralix.base.R

/**
 * Single shared instance across activities; it holds at most one Dialog at a time.
 */
class NoConnectionDialog private constructor() {
    private var mDialog: Dialog? = null
    fun showDialog(context: Context?, cancelable: Boolean) {
        if (context == null) {
            return
        }
        // The Dialog keeps the context it was first created with until hideDialog clears it.
        if (mDialog == null) {
            mDialog = Dialog(context)
        }
        mDialog?.setContentView(R.layout.dialog_no_connection)
        mDialog?.setCancelable(cancelable)
        mDialog?.setCanceledOnTouchOutside(cancelable)
        mDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog?.show()
    }

    fun hideDialog() {
        // Clearing the reference makes the next showDialog build a Dialog from the new context.
        if (mDialog != null) {
            mDialog?.dismiss()
            mDialog = null
        }
    }

    companion object {
        var dialog: NoConnectionDialog? = null
        val instance: NoConnectionDialog?
            get() {
                if (dialog == null) {
                    dialog =
                        NoConnectionDialog()
                }
                return dialog
            }
    }
}
