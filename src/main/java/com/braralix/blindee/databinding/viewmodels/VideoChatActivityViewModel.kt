/*
 * Holds a video call screen's state: a microphone toggle that starts on, the selected camera as a
 * string id, the call status text, and the callee's avatar image data. Toggling is done through
 * the two methods, which flip their observables so bound views update.
 */
package com.braralix.blindee.databinding.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.braralix.blindee.R
import com.braralix.blindee.models.ImageData
import com.braralix.blindee.utils.Utils
import com.braralix.network.models.FoundUser
import com.braralix.network.net.rest.ServerAddress

class VideoChatActivityViewModel(val userModel: FoundUser){
    companion object{
        const val CAMERA_BACK = "0"
        const val CAMERA_FRONT = "1"
        /**
         * Resolved once, when the companion is first initialized, so these texts keep that
         * moment's resources.
         */
        val CALL_CONNECTING = Utils.getString(R.string.call_state_connecting)
        val CALL_ONGOING = Utils.getString(R.string.call_state_connected)
        val CALL_CONNECT_TIME_OUT = Utils.getString(R.string.call_state_time_out)
        val CALL_CONNECTION_LOST = Utils.getString(R.string.call_state_connection_lost)
        val CALL_LINE_BUSY = Utils.getString(R.string.call_state_line_busy)
    }
    val isTurnedMicrophone = ObservableBoolean(true)
    val imageData = ImageData(null, null, null, ServerAddress.url("https://api.example") + userModel.avatar)
    val currentCameraId = ObservableField<String>(CAMERA_FRONT)
    val callingStatus = ObservableField<String>(CALL_CONNECTING)

    /**
     * Flips the flag. For example, true becomes false.
     */
    fun onChangeMicrophoneState(){
        isTurnedMicrophone.set(!isTurnedMicrophone.get())
    }

    /**
     * Any value other than CAMERA_FRONT, including null, switches to front. Only front switches to
     * back.
     */
    fun changeCurrentCamera(){
        if (currentCameraId.get() == CAMERA_FRONT){
            currentCameraId.set(CAMERA_BACK)
        }else{
            currentCameraId.set(CAMERA_FRONT)
        }
    }
}
