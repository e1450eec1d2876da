package com.braralix.blindee.utils.camera

import com.otaliastudios.cameraview.PictureResult

/**
 * Hands a picture from CameraActivity to the screens that show or use it.
 */
object CameraUtils {
    /**
     * JvmStatic gives Java callers a static getter and setter.
     */
    @JvmStatic
    var TEMP_MADE_PHOTO_RESULT: PictureResult? = null

    @JvmStatic
    var CAMERA_ACTIVITY_ON_ERROR_RECREATED = false
}
