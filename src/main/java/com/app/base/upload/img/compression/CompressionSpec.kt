package com.app.base.upload.img.compression

/**
 * Limits for an image before upload: the longest side in px and the file size in bytes. An image
 * within both is uploaded as it is.
 */
class CompressionSpec(private val longestSide: Int, private val sizeLimit: Long) {
    fun maxDimension(): Int = longestSide

    fun maxFileSize(): Long = sizeLimit
}
