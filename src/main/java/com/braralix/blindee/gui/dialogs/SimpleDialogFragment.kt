/*
 * Shows a two-button confirm/cancel dialog. Its title, message and button labels can be replaced
 * by strings passed at construction; otherwise the layout's own texts stay. Constructors and the
 * newInstance factories only fill private fields. onCreate applies an optional style, and
 * onCreateView copies each non-null string into the inflated views and routes both buttons to
 * onClick. onClick hands each press to the listener, which may also be attached later through the
 * setter.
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

class SimpleDialogFragment : FullScreenDialogFragment, View.OnClickListener {

    /**
     * The text fields are set only by the five-argument constructor; a null value makes
     * onCreateView keep the layout's own text for that view.
     */
    private var mTitle: String? = null
    private var mQuestion: String? = null
    private var mPositiveText: String? = null
    private var mNegativeText: String? = null
    private var mOnFragmentDialogClickListener: OnFragmentDialogClickListener? = null
    /**
     * Theme resource handed to setStyle in onCreate; when null, setStyle is not called.
     */
    private var mStyle: Int? = null

    constructor() : super()

    constructor(
        title: String,
        question: String,
        positiveText: String,
        negativeText: String,
        onFragmentDialogClickListener: OnFragmentDialogClickListener
    ) : this() {
        mTitle = title
        mQuestion = question
        mPositiveText = positiveText
        mNegativeText = negativeText
        mOnFragmentDialogClickListener = onFragmentDialogClickListener
    }

    constructor(onFragmentDialogClickListener: OnFragmentDialogClickListener) : this() {
        mOnFragmentDialogClickListener = onFragmentDialogClickListener
    }

    constructor(style: Int) : this() {
        this.mStyle = style
    }

    constructor(onFragmentDialogClickListener: OnFragmentDialogClickListener, style: Int) : this(
        onFragmentDialogClickListener
    ) {
        this.mStyle = style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only runs when a style was supplied, and then also switches to STYLE_NO_FRAME.
        mStyle?.let {
            setStyle(DialogFragment.STYLE_NO_FRAME, it)
        }
        // Keeps this instance across configuration changes, so the constructor-set fields, which
        // are never written to the Bundle, stay available.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_dialog_simple, container, false)
        val textViewTitle: TextView = view.findViewById(R.id.textViewTitle)
        if (mTitle != null) {
            textViewTitle.text = mTitle
        }
        val textViewQuestion: TextView = view.findViewById(R.id.textViewDescription)
        if (mQuestion != null) {
            textViewQuestion.text = mQuestion
        }
        val textViewCancel: TextView = view.findViewById(R.id.textViewCancel)
        if (mNegativeText != null) {
            textViewCancel.text = mNegativeText
        }
        // Both buttons share this fragment as their click listener; onClick tells them apart by
        // view id.
        textViewCancel.setOnClickListener(this)
        val textViewConfirm: TextView = view.findViewById(R.id.textViewConfirm)
        if (mPositiveText != null) {
            textViewConfirm.text = mPositiveText
        }
        textViewConfirm.setOnClickListener(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Allows cancelling with the back key; that path never reaches onClick, so the listener's
        // onCancelClick is not called then.
        isCancelable = true
    }

    /**
     * With a listener set, dismissal is left to it for both buttons, so a listener that does
     * nothing leaves the dialog showing. Without one, cancel dismisses and confirm is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textViewCancel -> if (mOnFragmentDialogClickListener != null) {
                mOnFragmentDialogClickListener!!.onCancelClick(this)
            } else {
                dismiss()
            }
            R.id.textViewConfirm -> {
                if (mOnFragmentDialogClickListener != null) {
                    mOnFragmentDialogClickListener!!.onConfirmClick(this)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Used after the factories that take no listener; a later call replaces any earlier listener.
     */
    fun setOnFragmentDialogClickListener(onFragmentDialogClickListener: OnFragmentDialogClickListener) {
        mOnFragmentDialogClickListener = onFragmentDialogClickListener
    }

    /**
     * Each callback receives the dialog itself so the handler can dismiss it or read its state.
     */
    interface OnFragmentDialogClickListener {
        fun onConfirmClick(dialogFragment: DialogFragment)
        fun onCancelClick(dialogFragment: DialogFragment)
    }

    companion object {
        /**
         * Evaluates to "SimpleDialogFragment".
         */
        val TAG: String = SimpleDialogFragment::class.java.simpleName

        /**
         * Each factory calls the constructor with the same arguments, so the overloads correspond
         * one-to-one.
         */
        fun newInstance(style: Int): SimpleDialogFragment {
            return SimpleDialogFragment(style)
        }

        fun newInstance(): SimpleDialogFragment {
            return SimpleDialogFragment()
        }

        fun newInstance(
            title: String,
            question: String,
            positiveText: String,
            negativeText: String,
            onFragmentDialogClickListener: OnFragmentDialogClickListener
        ): SimpleDialogFragment {
            return SimpleDialogFragment(title, question, positiveText, negativeText, onFragmentDialogClickListener)
        }

        fun newInstance(
            onFragmentDialogClickListener: OnFragmentDialogClickListener,
            style: Int
        ): SimpleDialogFragment {
            return SimpleDialogFragment(onFragmentDialogClickListener, style)
        }

        fun newInstance(onFragmentDialogClickListener: OnFragmentDialogClickListener): SimpleDialogFragment {
            return SimpleDialogFragment(onFragmentDialogClickListener)
        }
    }
}
