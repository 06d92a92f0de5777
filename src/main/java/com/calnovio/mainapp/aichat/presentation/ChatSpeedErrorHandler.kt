/*
 * Rx error consumer that reports each failure to the callback as a SimpleResponse built from
 * false, the error code and the message.
 */
package com.calnovio.mainapp.aichat.presentation

import cn.belnoro.android.l
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ChatSpeedErrorHandler<T>(
    private val callback: Function1<SimpleResponse, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        val throwable = t as Throwable
        val ref = Ref.IntRef()
        ref.element = -1
        val message = Ref.ObjectRef<String>()
        message.element = ""

        // The block writes through the Ref holders; if it doesn't run, the response carries the
        // defaults -1 and an empty message.
        l.l0(throwable as? ApiErrorException) { apiError ->
            message.element = apiError.message ?: ""
            ref.element = apiError.code
        }

        callback(
            SimpleResponse(
                false,
                ref.element,
                message.element
            )
        )
    }
}
