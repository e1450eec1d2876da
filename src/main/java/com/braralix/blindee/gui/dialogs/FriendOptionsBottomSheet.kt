/*
 * Shows a bottom sheet of actions about another user (add or remove friend, unmatch, report,
 * cancel) and forwards the chosen action to a listener supplied by the caller. The friend flag,
 * set through the secondary constructor, decides when the view is built whether the first row
 * offers removal and whether the unmatch row and its divider are hidden. Both the listener and the
 * flag live only in fields, not in fragment arguments.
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

class FriendOptionsBottomSheet(): BottomSheetDialogFragment(), View.OnClickListener {

    interface OnFriendOptionsListener {

        fun onAddOrRemoveFriend(isFriend: Boolean)

        fun onUnMatch()

        fun onReport()
    }

    /**
     * When this is null, taps on the add, remove, unmatch and report rows do nothing.
     */
    private var mOnFriendOptionsListener: OnFriendOptionsListener? = null

    /**
     * Passed back unchanged to onAddOrRemoveFriend, so the caller can tell whether the tap meant
     * add (false) or remove (true).
     */
    private var mIsFriend = false

    constructor(onFriendOptionsListener: OnFriendOptionsListener, isFriend: Boolean = false) : this() {
        mOnFriendOptionsListener = onFriendOptionsListener
        mIsFriend = isFriend
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fragment's view sits inside the sheet's container view; clearing that container's
        // background leaves only the inflated layout's own background drawn.
        val contentLayout = view?.parent as? View

        contentLayout?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.bottom_sheet_friend_options, container, false)

        // An existing friend gets a remove label, and unmatch is not offered.
        if (mIsFriend) {
            rootView.findViewById<TextView>(R.id.textViewAddOrRemoveFriend).text = getString(R.string.action_remove_from_friends)
            rootView.findViewById<TextView>(R.id.textViewUmatch).visibility = View.GONE
            rootView.findViewById<View>(R.id.divider).visibility = View.GONE
        }

        rootView.findViewById<TextView>(R.id.textViewAddOrRemoveFriend).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.textViewUmatch).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.textViewReport).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.textViewCancel).setOnClickListener(this)

        return rootView
    }

    override fun onClick(v: View?) {
        Timber.i("Clicked: %d", v?.id)
        // Add or remove and unmatch leave the sheet open; report dismisses it only when a listener
        // is set; cancel and any other id always dismiss it.
        when (v?.id) {
            R.id.textViewAddOrRemoveFriend -> mOnFriendOptionsListener?.onAddOrRemoveFriend(mIsFriend)
            R.id.textViewCancel -> dismiss()
            R.id.textViewReport -> if (mOnFriendOptionsListener != null) {
                mOnFriendOptionsListener?.onReport()
                dismiss()
            }
            R.id.textViewUmatch -> mOnFriendOptionsListener?.onUnMatch()
            else -> dismiss()
        }
    }

    /**
     * Replaces any listener given to the constructor.
     */
    fun setOnFriendOptionsListener(onFriendOptionsListener: OnFriendOptionsListener) {
        mOnFriendOptionsListener = onFriendOptionsListener
    }
}
