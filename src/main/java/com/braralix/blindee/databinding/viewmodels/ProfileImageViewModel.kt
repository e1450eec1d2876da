/*
 * Models one profile photo slot that is either empty or uploaded. Setting image switches state. A
 * click hands the slot's own observables to a listener, which adds a photo when the slot is empty
 * or removes imageId when it is uploaded. The listener is expected to update imageData or state
 * itself.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.braralix.base.extensions.DataBindingObservableExtensions.addOnPropertyChanged
import com.braralix.blindee.models.ImageData

class ProfileImageViewModel{
    companion object{
        const val STATE_EMPTY = 0
        const val STATE_UPLOADED = 1
    }

    interface OnProfileImageListener{
        fun onAddProfileImage(imageData: ObservableField<ImageData>, state: ObservableInt)
        fun onRemoveProfileImage(imageId: Int, state: ObservableInt)
    }

    /**
     * Defaults to -1 and is passed unchanged to onRemoveProfileImage, so callers must set it for
     * uploaded images.
     */
    var imageId = -1
    // Keeps the state in sync with whether an image is set
    val image = ObservableInt().apply {
        // A value of 0 marks the slot empty, and any other value marks it uploaded. For example,
        // set(5) yields STATE_UPLOADED. state is declared below, but it is read only on later
        // changes, after construction.
        addOnPropertyChanged {
            state.set(
                    if (it.get() == 0) STATE_EMPTY else STATE_UPLOADED)
        }
    }

    var state = ObservableInt(STATE_EMPTY)
    val imageData = ObservableField<ImageData>()
    val isFirstPosition = ObservableBoolean(false)
    /**
     * Optional. Until setOnProfileImageListener is called, onProfileImageClick does nothing.
     */
    private lateinit var mOnProfileImageListener: OnProfileImageListener
    fun setOnProfileImageListener(onProfileImageListener: OnProfileImageListener){
        this.mOnProfileImageListener = onProfileImageListener
    }

    fun onProfileImageClick(){
        if (this::mOnProfileImageListener.isInitialized) {
            // States other than the two constants are ignored.
            when (state.get()) {
                STATE_EMPTY -> {
                    mOnProfileImageListener.onAddProfileImage(imageData, state)
                }
                STATE_UPLOADED -> {
                    mOnProfileImageListener.onRemoveProfileImage(imageId, state)
                }
            }
        }
    }
}
