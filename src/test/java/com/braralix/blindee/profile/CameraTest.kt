/*
 * Walks a photo from the profile editor through the app's camera and preview, and back into the
 * profile. The editor starts the camera for a result, and the camera starts the preview for a
 * result. Each finished screen's result is handed back by returnResult to the screen that started
 * it, innermost first. No camera device is used: the picture is injected through
 * CameraPictureHook, and the CAMERA permission is denied just before the camera screen launches.
 */
package com.braralix.blindee.profile

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.braralix.blindee.R
import com.braralix.blindee.gui.activities.camera.CameraActivity
import com.braralix.blindee.gui.activities.camera.PhotoPreviewActivity
import com.braralix.blindee.gui.dialogs.LoadImageChooserBottomSheet
import com.braralix.blindee.waitUntil
import com.otaliastudios.cameraview.CameraPictureHook
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    /**
     * A 40 by 30 bitmap filled red, so the preview has a drawable to show.
     */
    private fun picture() = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /** Takes a picture and opens the preview the camera starts. */
    private fun shoot(camera: CameraActivity): Pair<PhotoPreviewActivity, android.content.Intent> {
        // Gives the camera screen one second of looper time before the shutter is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        camera.findViewById<View>(R.id.cardMakePhoto).performClick()
        // The shutter disables itself after a click; the retake path later checks that it is
        // enabled again.
        assertFalse(camera.findViewById<View>(R.id.cardMakePhoto).isEnabled)
        // Delivers the bitmap as a front-camera capture; the camera is then expected to start the
        // preview for a result.
        CameraPictureHook.deliverPicture(camera.findViewById<CameraView>(R.id.camera), picture(), Facing.FRONT)
        val request = nextStartedForResult(camera, "preview")
        val preview = launch(PhotoPreviewActivity::class.java, request)
        waitUntil("the picture previewed") { preview.findViewById<ImageView>(R.id.photoView).drawable != null }
        return preview to request
    }

    /** J19: flash and camera controls, a picture previewed, retaken, then used: it reaches the chooser and the profile. */
    @Test
    fun pictureTakenPreviewedAndUsed() {
        val me = Api.signUp("Cam")
        Api.signIn(me)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val edit = openEditProfile(me)
        idle()
        // The add button in the row at adapter position 1 opens the image chooser sheet.
        edit.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewProfileImages)
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.floatingActionButton).performClick()
        idle()
        edit.fragment<LoadImageChooserBottomSheet>().requireView().findViewById<View>(R.id.textViewTakePhoto).performClick()
        val cameraRequest = nextStartedForResult(edit, "camera")
        // No camera device here: CameraView must not try to open one (see CameraPictureHook).
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val camera = launch(CameraActivity::class.java, cameraRequest)
        val view = camera.findViewById<CameraView>(R.id.camera)

        // Two clicks step the flash to AUTO and then ON; switching the facing must change it and
        // reset the flash to OFF.
        camera.findViewById<View>(R.id.cardChangeFlashState).performClick()
        assertEquals(Flash.AUTO, view.flash)
        camera.findViewById<View>(R.id.cardChangeFlashState).performClick()
        assertEquals(Flash.ON, view.flash)
        val facing = view.facing
        camera.findViewById<View>(R.id.cardSwitchCamera).performClick()
        assertNotEquals(facing, view.facing)
        assertEquals(Flash.OFF, view.flash)

        // The first shot is dropped with back: the preview finishes, and once its result is
        // returned, the camera stays open with the shutter enabled again.
        val (retake, retakeRequest) = shoot(camera)
        retake.findViewById<View>(R.id.imageViewBack).performClick()
        assertTrue(retake.isFinishing)
        returnResult(retake, camera, retakeRequest)
        assertFalse(camera.isFinishing)
        assertTrue(camera.findViewById<View>(R.id.cardMakePhoto).isEnabled)

        // The second shot is accepted: Done finishes the camera with RESULT_OK, that result goes
        // to the editor, and the server profile must then hold two photos.
        val (preview, request) = shoot(camera)
        preview.findViewById<View>(R.id.buttonDone).performClick()
        returnResult(preview, camera, request)
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        returnResult(camera, edit, cameraRequest)
        waitUntil("the picture added to the profile") { Api.photoIds(me).size == 2 }
    }
}
