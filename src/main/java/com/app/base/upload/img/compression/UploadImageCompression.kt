/*
 * Entry point for upload compression that fills in a default spec when none is given and hands the
 * Uri to a fresh ImageCompressionServiceImpl on the IO dispatcher.
 */
package com.app.base.upload.img.compression

import android.net.Uri
import com.android.base.concurrent.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UploadImageCompression @Inject constructor(
        private val dispatcherProvider: DispatcherProvider) {

    suspend fun compress(uri: Uri, spec: CompressionSpec?): Uri {
        // Default caps the longer side at 2340 pixels and the size at 4 * 1024 * 1024 = 4194304
        // bytes.
        val compressionSpec = spec ?: CompressionSpec(2340, 4 * 1024 * 1024L)
        val compressionService: ImageCompressionService = ImageCompressionServiceImpl(dispatcherProvider)
        return withContext(dispatcherProvider.io()) {
            compressionService.doCompressChecked(compressionSpec, uri)
        }
    }
}
