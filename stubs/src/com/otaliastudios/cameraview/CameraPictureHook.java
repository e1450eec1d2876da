// Stands in for the camera device behind CameraView (com.otaliastudios:cameraview, served as it is):
// under Robolectric no camera opens, so a test or a run hands in the picture the device would take,
// and it reaches the listeners added with CameraView.addCameraListener as a taken picture does.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

/**
 * Use: open CameraActivity without the CAMERA permission granted (CameraView then does not try to
 * open the missing device), tap the shutter, then call {@link #deliverPicture(CameraView, Bitmap,
 * Facing)} on the main thread with the view R.id.camera. CameraActivity's listener gets a
 * PictureResult whose toBitmap gives the picture back (as JPEG, decoded on CameraView's worker
 * thread and handed over on the main looper).
 */
public final class CameraPictureHook {

    private CameraPictureHook() {
    }

    /** Delivers the JPEG bytes of a picture taken with the given camera facing. */
    public static PictureResult deliverPicture(@NonNull CameraView cameraView, @NonNull byte[] jpeg,
                                               @NonNull Facing facing) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // On bytes that do not decode, decodeByteArray sets outWidth and outHeight to -1.
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);

        PictureResult.Stub stub = new PictureResult.Stub();
        stub.isSnapshot = false;
        // Rotation 0 and no EXIF, unlike a real capture, which carries the device's rotation.
        stub.rotation = 0;
        stub.size = new Size(bounds.outWidth, bounds.outHeight);
        stub.facing = facing;
        stub.data = jpeg;
        stub.format = PictureFormat.JPEG;
        PictureResult result = new PictureResult(stub);
        for (CameraListener listener : cameraView.mListeners) {
            listener.onPictureTaken(result);
        }
        return result;
    }

    /** Delivers the bitmap as the JPEG picture the camera would take. */
    public static PictureResult deliverPicture(@NonNull CameraView cameraView, @NonNull Bitmap picture,
                                               @NonNull Facing facing) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return deliverPicture(cameraView, out.toByteArray(), facing);
    }
}
