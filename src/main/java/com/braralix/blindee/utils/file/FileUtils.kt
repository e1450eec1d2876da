package com.braralix.blindee.utils.file

import android.webkit.MimeTypeMap
import java.io.File

/**
 * getMimeType lowercases the extension first, so photo.JPG gives image/jpeg.
 */
object FileUtils {

    /**
     * The MIME type from the file's extension, or application/octet-stream when it is unknown.
     */
    @JvmStatic
    fun getMimeType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "application/octet-stream"
}
