/*
 * Converts a stream error into a SimpleResponse with false first, followed by an error code and
 * message taken from the exception when it is an ApiErrorException.
 */
package com.calnovio.mainapp.aichat.presentation

import cn.belnoro.android.l
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer

internal class ChatPlayErrorConsumer(
    private val callback: (SimpleResponse?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The lambda below writes these captured locals, so if it never runs the response carries
        // -1 and an empty message.
        var errorMsg = ""
        var errorCode = -1

        // The safe cast yields null for any throwable that is not an ApiErrorException.
        val apiException = throwable as? ApiErrorException
        l.l0(apiException) { ex ->
            errorCode = ex.code
            errorMsg = ex.message ?: ""
        }

        callback.invoke(
            SimpleResponse(
                false,
                errorCode,
                errorMsg
            )
        )
    }
}
