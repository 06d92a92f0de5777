package imagefile.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Prepares a picked image file for upload: JPEG, PNG and GIF files are used as they are; any other
 * format the platform can decode (HEIC, WebP, BMP ...) is re-encoded as a JPEG in the app's cache
 * folder. [process] returns null when the file is not a decodable image.
 */
class ImageFileProcessor(private val context: Context) {

    fun process(file: File): File? {
        if (!file.isFile) {
            return null
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        val mimeType = bounds.outMimeType ?: return null
        if (mimeType in KEPT_TYPES) {
            return file
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        return try {
            val dir = File(context.cacheDir, "upload_images").apply { mkdirs() }
            val out = File(dir, file.nameWithoutExtension + "_" + System.currentTimeMillis() + ".jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            out
        } catch (e: Exception) {
            null
        } finally {
            bitmap.recycle()
        }
    }

    private companion object {
        val KEPT_TYPES = setOf("image/jpeg", "image/png", "image/gif")
    }
}
