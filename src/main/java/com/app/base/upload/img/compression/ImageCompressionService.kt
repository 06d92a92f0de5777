package com.app.base.upload.img.compression

import android.net.Uri

/**
 * Shrinks an image to a [CompressionSpec]; returns the uri of the image to upload (the original
 * one when it already fits).
 */
interface ImageCompressionService {
    suspend fun doCompressChecked(spec: CompressionSpec, uri: Uri): Uri
}
