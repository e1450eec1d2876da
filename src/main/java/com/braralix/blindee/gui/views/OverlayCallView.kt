/*
 * Card-style overlay that shows a user's image and an optional selection marker, and reports taps
 * on its cover card. setUserModel keeps the FoundUser and derives an ImageData that becomes the
 * binding model; setImageData can also be called directly. Taps reach a single OnOverlayCallback,
 * given either as an interface or as a lambda, and only once one has been registered.
 * showSelection and hideSelection keep the selection flag in step with the selection card's
 * visibility.
 */
package com.braralix.blindee.gui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.braralix.blindee.databinding.ViewOverlayCallBinding
import com.braralix.blindee.models.ImageData
import com.braralix.network.models.FoundUser
import java.lang.ref.WeakReference
import timber.log.Timber
import com.braralix.network.net.rest.ServerAddress

class OverlayCallView : ConstraintLayout {

    private lateinit var mBinding: ViewOverlayCallBinding
    private var mIsSelection: Boolean = false
    private lateinit var mOnOverlayCallback: OverlayCallView.OnOverlayCallback
    private lateinit var userModel: FoundUser


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        val weakReference: WeakReference<LayoutInflater> = WeakReference(LayoutInflater.from(context))
        mBinding = ViewOverlayCallBinding.inflate(weakReference.get()!!, this, true)
        // The callback is checked at tap time, so one set after construction still receives
        // clicks, and taps before any is set are dropped.
        mBinding.cardViewCover.setOnClickListener {
            if (::mOnOverlayCallback.isInitialized) {
                mOnOverlayCallback.onImageClick()
            }
        }
        // Starts with an empty ImageData so the binding has a model before any user is set.
        mBinding.model = ImageData()
    }

    fun setUserModel(userModel: FoundUser){
        this.userModel = userModel
        // The URL is the result of ServerAddress.url followed directly by the avatar value, with
        // no separator added.
        setImageData(ImageData(imageUrl =  ServerAddress.url("https://media.example") +userModel.avatar))
    }

    fun getUserModel(): FoundUser? {
        return if (::userModel.isInitialized) userModel else {
            null
        }
    }


    fun setImageData(imageData: ImageData?) {
        Timber.i("Url is ${imageData?.imageUrl}")
        // Accepts null, which clears the model; invalidateAll makes the binding re-evaluate all
        // its expressions.
        mBinding.model = imageData
        mBinding.invalidateAll()
    }

    fun getImageData(): ImageData? {
        return mBinding.model
    }

    fun setOnOverlayTouchListener(onTouchListener: OnTouchListener) {
        if (::mBinding.isInitialized) {
            // Shares the cover card with the click listener; a touch listener that returns true
            // consumes the event, and the click callback then does not fire.
            mBinding.cardViewCover.setOnTouchListener(onTouchListener)
        }
    }

    fun setOnOverlayCallCallback(onOverlayCallback: OnOverlayCallback) {
        mOnOverlayCallback = onOverlayCallback
    }

    fun setOnOverlayCallCallback(onImageClick: () -> Unit) {
        // Wraps the lambda in the interface, replacing any callback set before.
        mOnOverlayCallback = object : OverlayCallView.OnOverlayCallback {
            override fun onImageClick() {
                onImageClick.invoke()
            }
        }
    }

    fun showSelection() {
        mBinding.selectionCard.visibility = View.VISIBLE
        mIsSelection = true
    }

    fun hideSelection() {
        // INVISIBLE keeps the card's space in the layout, unlike GONE.
        mBinding.selectionCard.visibility = View.INVISIBLE
        mIsSelection = false
    }

    fun isSelection(): Boolean {
        return mIsSelection
    }

    interface OnOverlayCallback {
        fun onImageClick()
    }
}
