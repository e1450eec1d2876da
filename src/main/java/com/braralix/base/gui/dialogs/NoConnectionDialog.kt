/*
 * Holds one shared dialog that shows the no-connection layout over the context that asked for it
 * most recently. showDialog builds a new Dialog when the caller's context differs, then sets the
 * content, the cancel flags and a transparent background before showing it. hideDialog dismisses
 * the dialog and drops it, so the next showDialog creates a new one.
 */
package com.braralix.base.gui.dialogs

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.braralix.base.R

class NoConnectionDialog private constructor() {
    private var mDialog: Dialog? = null
    fun showDialog(context: Context?, cancelable: Boolean) {
        if (context == null) {
            return
        }
        // A Dialog belongs to the context it was created with; another context gets a new one,
        // and the old one is closed while its window is still there.
        if ((mDialog?.context as? ContextWrapper)?.baseContext !== context) {
            if (mDialog?.window?.decorView?.isAttachedToWindow == true) mDialog?.dismiss()
            mDialog = Dialog(context)
        }
        // Content and flags are set again on every call, including for a reused Dialog, so the
        // cancelable value of the latest call always takes effect.
        mDialog?.setContentView(R.layout.dialog_no_connection)
        mDialog?.setCancelable(cancelable)
        mDialog?.setCanceledOnTouchOutside(cancelable)
        mDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog?.show()
    }

    fun hideDialog() {
        if (mDialog != null) {
            mDialog?.dismiss()
            // Clearing the reference makes the next showDialog build a new Dialog, even for the
            // same context.
            mDialog = null
        }
    }

    companion object {
        var sharedInstance: NoConnectionDialog? = null
        /**
         * Creates the shared object on first read and returns that same object on every later
         * read.
         */
        val instance: NoConnectionDialog?
            get() {
                if (sharedInstance == null) {
                    sharedInstance =
                        NoConnectionDialog()
                }
                return sharedInstance
            }
    }
}
