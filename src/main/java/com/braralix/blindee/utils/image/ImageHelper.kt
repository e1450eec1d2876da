package com.braralix.blindee.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Writes bitmaps as JPEG files for upload and turns photos upright from their EXIF orientation.
 */
object ImageHelper {

    private const val DEFAULT_QUALITY = 80
    private const val MIN_QUALITY = 10

    /**
     * The highest JPEG quality whose file stays within maxBytes (down to a floor quality).
     */
    @JvmStatic
    fun getBestQualityCompressed(context: Context, bitmap: Bitmap?, maxBytes: Int): File {
        // Quality starts at 100 and drops by 10 per step. At 10 the file is written even if it is
        // still too large.
        var quality = 100
        var bytes = compress(bitmap, quality)
        // A null bitmap gives zero bytes, so the loop ends at once and writes an empty file.
        while (bytes.size > maxBytes && quality > MIN_QUALITY) {
            quality -= 10
            bytes = compress(bitmap, quality)
        }
        return write(context, bytes)
    }

    @JvmStatic
    fun getCompressed(context: Context, bitmap: Bitmap?): File =
        write(context, compress(bitmap, DEFAULT_QUALITY))

    /**
     * Rotates or mirrors the bitmap as the EXIF orientation of the file at path says; without a
     * readable file the bitmap is returned as it is.
     */
    @JvmStatic
    fun modifyOrientation(bitmap: Bitmap, path: String?): Bitmap {
        if (path == null || !File(path).exists()) return bitmap
        val orientation = try {
            // A file without an orientation tag, or one that cannot be read, counts as normal.
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            // Normal, transpose, transverse and undefined orientations return the bitmap
            // unchanged.
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A bitmap held in memory carries no EXIF data, so it is already upright.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun modifyOrientation(bitmap: Bitmap, context: Context): Bitmap =
        modifyOrientation(bitmap, null as String?)

    private fun compress(bitmap: Bitmap?, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // A null bitmap writes nothing, so the result is empty.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }

    private fun write(context: Context, bytes: ByteArray): File {
        // Each call makes a new file with a unique name in the cache directory, and nothing here
        // deletes it.
        val file = File.createTempFile("image", ".jpg", context.cacheDir)
        file.writeBytes(bytes)
        return file
    }
}
