package com.app.base.upload.img.impl

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap file helpers for images that are produced on the device before upload.
 */
object ImageUtil {

    /**
     * Writes bitmap as a JPEG of the given quality (0..100) to filePath, creating missing parent
     * folders. Returns false when there is no bitmap or the file cannot be written.
     */
    @JvmStatic
    fun saveBitmapToSDCardJPEG(bitmap: Bitmap?, filePath: String, quality: Int): Boolean {
        if (bitmap == null) return false
        return try {
            val file = File(filePath)
            file.parentFile?.let { if (!it.exists()) it.mkdirs() }
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), out)
                out.flush()
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
