/*
 * On any stream error, calls initCallback(false) on the upload callback, and does nothing when
 * that callback is null.
 */
package com.calnovio.mainapp.aichat.presentation

import com.aliyun.upload.UploadOSSCallback
import io.reactivex.functions.Consumer

internal class OssUploadFailureConsumer(
    private val callback: UploadOSSCallback?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback?.initCallback(false)
    }
}
