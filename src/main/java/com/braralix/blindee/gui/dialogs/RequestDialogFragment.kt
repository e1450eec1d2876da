/*
 * Shows a full-screen dialog with a title, a description and two text buttons, and passes button
 * taps to a listener. Callers create it through a constructor or newInstance, which can also set a
 * theme style (applied in onCreate) and a listener. They then call the setters before the view is
 * created, because onCreateView copies the stored strings into the views only once. retainInstance
 * keeps the same object across configuration changes, so these fields, which are never saved to a
 * bundle, survive.
 */
package com.braralix.blindee.gui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.braralix.base.gui.dialogs.FullScreenDialogFragment
import com.braralix.blindee.R

/**
 * Special dialog for showing a simple message with customized buttons.
 */
class RequestDialogFragment : FullScreenDialogFragment, View.OnClickListener {

    interface OnFragmentDialogClickListener {
        fun onCancelClick(dialogFragment: DialogFragment)
        fun onConfirmClick(dialogFragment: DialogFragment)
    }

    /**
     * These stay empty strings until their setters run. A setter called after onCreateView does
     * not update a dialog that is already shown.
     */
    private var mRequestTitle = ""
    private var mRequestDescription = ""
    private var mPositiveText = ""
    private var mNegativeText = ""

    /**
     * When null, onCreate skips setStyle and keeps the style the superclass sets.
     */
    private var mStyle: Int? = null
    /**
     * Declared lateinit and guarded with isInitialized in onClick, so the dialog also works
     * without a listener.
     */
    private lateinit var mOnFragmentDialogClickListener: OnFragmentDialogClickListener

    constructor(style: Int) {
        mStyle = style
    }

    constructor(onFragmentDialogClickListener: OnFragmentDialogClickListener) {
        mOnFragmentDialogClickListener = onFragmentDialogClickListener
    }

    constructor(
        onFragmentDialogClickListener: OnFragmentDialogClickListener,
        style: Int
    ) : this(onFragmentDialogClickListener) {
        mStyle = style
    }

    constructor() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStyle?.let {
            // Applies the given theme resource together with STYLE_NO_FRAME.
            setStyle(STYLE_NO_FRAME, it)
        }
        // Keeps this fragment object through configuration changes, so the strings, style and
        // listener held in plain fields are still there when the view is rebuilt.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_dialog_request, container, false).apply {
        this.findViewById<TextView>(R.id.textViewRequestTitle).apply {
            text = mRequestTitle
        }
        this.findViewById<TextView>(R.id.textViewRequestDescription).apply {
            text = mRequestDescription
        }
        this.findViewById<TextView>(R.id.textViewCancel).apply {
            text = mNegativeText
            setOnClickListener(this@RequestDialogFragment)
        }
        this.findViewById<TextView>(R.id.textViewConfirm).apply {
            text = mPositiveText
            setOnClickListener(this@RequestDialogFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the dialog cancelable, so the back button can close it without either listener
        // callback running.
        isCancelable = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // When a listener is set, cancel leaves closing the dialog to the listener. Without
            // one, the dialog dismisses itself.
            R.id.textViewCancel -> if (this::mOnFragmentDialogClickListener.isInitialized) {
                mOnFragmentDialogClickListener.onCancelClick(this)
            } else {
                dismiss()
            }
            // Confirm has no fallback. Without a listener the tap does nothing and the dialog
            // stays open.
            R.id.textViewConfirm -> if (this::mOnFragmentDialogClickListener.isInitialized) {
                mOnFragmentDialogClickListener.onConfirmClick(this)
            }
        }
    }

    fun setRequestTitle(requestTitle: String) {
        mRequestTitle = requestTitle
    }

    fun setRequestDescription(requestDescription: String) {
        mRequestDescription = requestDescription
    }

    fun setPositiveTextButton(positiveTextButton: String) {
        mPositiveText = positiveTextButton
    }

    fun setNegativeTextButton(negativeTextButton: String) {
        mNegativeText = negativeTextButton
    }

    fun setOnFragmentDialogClickListener(onFragmentDialogClickListener: OnFragmentDialogClickListener) {
        mOnFragmentDialogClickListener = onFragmentDialogClickListener
    }

    companion object {
        val TAG = RequestDialogFragment::class.java.simpleName

        fun newInstance(): RequestDialogFragment {
            return RequestDialogFragment()
        }

        fun newInstance(onFragmentDialogClickListener: OnFragmentDialogClickListener): RequestDialogFragment {
            return RequestDialogFragment(onFragmentDialogClickListener)
        }

        fun newInstance(style: Int): RequestDialogFragment {
            return RequestDialogFragment(style)
        }

        fun newInstance(
            onFragmentDialogClickListener: OnFragmentDialogClickListener,
            style: Int
        ): RequestDialogFragment {
            return RequestDialogFragment(onFragmentDialogClickListener, style)
        }

        /**
         * Wraps the two lambdas in a listener object. Each lambda receives this fragment and has
         * to dismiss it itself if the dialog should close.
         */
        fun newInstance(
            onCancelClick: (dialogFragment: DialogFragment) -> Unit,
            onConfirmClick: (dialogFragment: DialogFragment) -> Unit,
        ): RequestDialogFragment {
            return RequestDialogFragment(object : OnFragmentDialogClickListener {
                override fun onCancelClick(dialogFragment: DialogFragment) {
                    onCancelClick.invoke(dialogFragment)
                }

                override fun onConfirmClick(dialogFragment: DialogFragment) {
                    onConfirmClick.invoke(dialogFragment)
                }
            })
        }

    }

}
