/*
 * Reports a failed delete to the callback as a SimpleResponse built from false, the error code and
 * the message.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import cn.belnoro.android.l
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer

internal class DelDrawImgErrorCallback(private val callback: (SimpleResponse) -> Unit) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The defaults -1 and empty stay unless the block given to l.l0 overwrites them. A null
        // message also becomes empty.
        var errorCode = -1
        var errorMsg = ""
        l.l0(error as? ApiErrorException) {
            errorCode = it.code
            errorMsg = it.message ?: ""
        }
        callback.invoke(SimpleResponse(false, errorCode, errorMsg))
    }
}
