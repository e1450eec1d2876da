package com.braralix.base.gui.dialogs

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment whose window fills the screen; the size is set in onStart, once the dialog window
 * exists.
 */
open class FullScreenDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // If there is no dialog or no window, the size is left unchanged.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
