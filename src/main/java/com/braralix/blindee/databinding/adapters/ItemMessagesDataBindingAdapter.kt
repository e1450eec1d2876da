/*
 * Binds chat message items: it formats message times, fills message images from a bitmap or URI,
 * and writes the status text of friend and visibility requests. The two public request adapters
 * differ in whose name they pass and the flag they set. Incoming requests get the sender, and the
 * user's own requests get the recipient with isOwnRequest true. Both route through three private
 * helpers, one per RequestState, and each helper builds the text and sets its color on the
 * TextView.
 */
package com.braralix.blindee.databinding.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.braralix.blindee.R
import com.braralix.blindee.models.messages.image.MessageImage
import com.braralix.blindee.models.messages.request.MessageRequest
import com.braralix.blindee.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ItemMessagesDataBindingAdapter {

    @BindingAdapter("showTime")
    @JvmStatic
    fun showTime(textView: TextView, timeInMillis: Long) {
        // Uses the device's default locale and time zone with a 24-hour clock; for example
        // 90000000 ms after the epoch shows as 01:00 in a UTC zone.
        textView.text = SimpleDateFormat("HH:mm", Locale.getDefault())
            .format(Date(timeInMillis))
    }

    /**
     * Data binding calls this only when both attributes are set in the layout, since requireAll
     * defaults to true.
     */
    @BindingAdapter("setMessageImage", "downloadingState")
    @JvmStatic
    fun setMessageImage(imageView: ImageView, model: MessageImage, downloadingState: MessageImage.UploadImageState) {
        // The bitmap wins over the URI; for example a model holding both is shown from its bitmap,
        // center-cropped, with the no-image drawable as placeholder.
        when {
            model.imageBitmap != null -> {
                Glide.with(imageView.context)
                        .load(model.imageBitmap)
                        .transform(CenterCrop())
                        .placeholder(R.drawable.ic_icon_no_image)
                        .into(imageView)
            }
            model.imageUri != null -> {
                Glide.with(imageView.context)
                        .load(model.imageUri)
                        .transform(CenterCrop())
                        .placeholder(R.drawable.ic_icon_no_image)
                        .into(imageView)
            }
            else -> {
                // With neither source present, the no-image drawable is handed to
                // ImageViewDataBindingAdapter.loadImage.
                ImageViewDataBindingAdapter.loadImage(imageView, R.drawable.ic_icon_no_image)
            }
        }
    }

    @BindingAdapter("setFriendRequestState", "messageRequestModel", "requestType")
    @JvmStatic
    fun setFriendRequestState(textView: TextView, requestState: MessageRequest.RequestState, messageRequest: MessageRequest, requestType: Int) {
        // Incoming request: the sender's name goes into the text, e.g. IN_PROGRESS with
        // FRIEND_MESSAGE_REQUEST yields format_friend_request filled with the sender and parsed as
        // HTML.
        when (requestState) {
            MessageRequest.RequestState.IN_PROGRESS -> {
                setProgressState(textView, messageRequest.sender, requestType)
            }
            MessageRequest.RequestState.DECLINE -> {
                setDeclineState(textView, messageRequest.sender, requestType)
            }
            MessageRequest.RequestState.ACCEPT -> {
                setAcceptState(textView, messageRequest.sender, requestType)
            }
        }
    }

    @BindingAdapter("setOwnRequestState", "messageRequestModel", "requestType")
    @JvmStatic
    fun setOwnRequestState(textView: TextView, requestState: MessageRequest.RequestState, messageRequest: MessageRequest, requestType: Int) {
        // Own request: the recipient is passed and isOwnRequest is true, which selects the
        // own-request strings in the progress and decline helpers.
        when (requestState) {
            MessageRequest.RequestState.IN_PROGRESS -> {
                setProgressState(textView, messageRequest.recipient, requestType, true)
            }
            MessageRequest.RequestState.DECLINE -> {
                setDeclineState(textView, messageRequest.recipient, requestType, true)
            }
            MessageRequest.RequestState.ACCEPT -> {
                setAcceptState(textView, messageRequest.recipient, requestType, true)
            }
        }
    }

    // requestType FRIEND_MESSAGE_REQUEST is a friend request, any other value a visibility request
    private fun setProgressState(textView: TextView, sender: String, requestType: Int, isOwnRequest: Boolean = false) {
        // Own pending requests show a plain string without a name; incoming ones insert the sender
        // into a format string and parse it in legacy HTML mode so markup in the resource renders.
        val requestText: CharSequence =
                if (isOwnRequest) {
                    if (requestType == MessageRequest.FRIEND_MESSAGE_REQUEST) {
                        textView.context.resources.getString(R.string.text_requesting_friendship)
                    } else {
                        textView.context.getString(R.string.visibility_request)
                    }
                } else {
                    if (requestType == MessageRequest.FRIEND_MESSAGE_REQUEST) {
                        HtmlCompat.fromHtml(
                            String.format(textView.context.getString(R.string.format_friend_request), sender),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        HtmlCompat.fromHtml(
                            String.format(textView.context.getString(R.string.format_visibility_request), sender),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                }

        textView.text = requestText
        // Color is set on each bind so a view that last showed a decline does not stay red.
        textView.setTextColor(Utils.getColor(R.color.colorBlack))
    }

    private fun setAcceptState(textView: TextView, sender: String, requestType: Int, isOwnRequest: Boolean = false) {
// Friend acceptances name the sender through HTML-parsed format text; any other request type shows
// the fixed visibility success string.
val requestText:CharSequence = if (requestType == MessageRequest.FRIEND_MESSAGE_REQUEST) {
    HtmlCompat.fromHtml(
        String.format(textView.context.getString(R.string.format_friend_request_success), sender),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
} else {
    String.format(textView.context.getString(R.string.visibility_request_success))
}
        textView.text = requestText
        textView.setTextColor(Utils.getColor(R.color.colorBlack))
    }

    private fun setDeclineState(textView: TextView, sender: String, requestType: Int, isOwnRequest: Boolean = false) {
        // Declines use the own-denied or cancelled format with the given name, whatever the
        // requestType, and turn the text red.
        val requestText: CharSequence =
                if (isOwnRequest) {
                    HtmlCompat.fromHtml(
                        String.format(textView.context.getString(R.string.format_friend_requst_own_denied), sender),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    HtmlCompat.fromHtml(
                        String.format(textView.context.getString(R.string.format_friend_request_cancelled), sender),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }

        textView.text = requestText
        textView.setTextColor(Utils.getColor(R.color.colorRedFull))
    }
}
