/*
 * Reports each error to the upload callback by calling initCallback(false); when the callback is
 * null, the error is dropped.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.aliyun.upload.UploadOSSCallback
import io.reactivex.functions.Consumer

internal class UploadErrorConsumer<T>(
    val callback: UploadOSSCallback?
)  : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback?.initCallback(false)
    }
}
