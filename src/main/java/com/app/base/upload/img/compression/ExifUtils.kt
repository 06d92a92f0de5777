package com.app.base.upload.img.compression

import androidx.exifinterface.media.ExifInterface
import logging.debug.Logger

/**
 * Carries the EXIF data of an original photo over to its compressed copy.
 */
object ExifUtils {

    /**
     * The tags copied. Orientation is not among them: the compressor has already turned the
     * pixels upright, so the copy is marked as normal instead.
     */
    private val TAGS = arrayOf(
        ExifInterface.TAG_DATETIME,
        ExifInterface.TAG_DATETIME_ORIGINAL,
        ExifInterface.TAG_DATETIME_DIGITIZED,
        ExifInterface.TAG_MAKE,
        ExifInterface.TAG_MODEL,
        ExifInterface.TAG_FLASH,
        ExifInterface.TAG_FOCAL_LENGTH,
        ExifInterface.TAG_WHITE_BALANCE,
        ExifInterface.TAG_EXPOSURE_TIME,
        ExifInterface.TAG_F_NUMBER,
        ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY,
        ExifInterface.TAG_GPS_LATITUDE,
        ExifInterface.TAG_GPS_LATITUDE_REF,
        ExifInterface.TAG_GPS_LONGITUDE,
        ExifInterface.TAG_GPS_LONGITUDE_REF,
        ExifInterface.TAG_GPS_ALTITUDE,
        ExifInterface.TAG_GPS_ALTITUDE_REF,
        ExifInterface.TAG_GPS_TIMESTAMP,
        ExifInterface.TAG_GPS_DATESTAMP,
        ExifInterface.TAG_GPS_PROCESSING_METHOD
    )

    /** Returns false when either file's EXIF data can't be read or written. */
    @JvmStatic
    fun copyExif(srcPath: String, destPath: String): Boolean {
        return try {
            val src = ExifInterface(srcPath)
            val dest = ExifInterface(destPath)
            for (tag in TAGS) {
                val value = src.getAttribute(tag)
                if (value != null) {
                    dest.setAttribute(tag, value)
                }
            }
            dest.setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL.toString())
            dest.saveAttributes()
            true
        } catch (e: Exception) {
            Logger.d("copyExif failed: $e")
            false
        }
    }
}
