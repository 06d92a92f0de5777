/*
 * Rx error consumer that reports each failure as a PromptData built from an empty string, the
 * error code and the message.
 */
package com.calnovio.mainapp.aichat.presentation

import cn.belnoro.android.l
import com.calnovio.library.net.exception.ApiErrorException
import com.calnovio.mainapp.aichat.data.PromptData
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

internal class PromptErrorHandler<T>(
    private val callback: Function1<PromptData, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        val throwable = t as Throwable
        val ref = Ref.IntRef()
        ref.element = -1
        val message = Ref.ObjectRef<String>()
        message.element = ""

        // The block writes through the Ref holders; if it doesn't run, the defaults -1 and an
        // empty message are sent.
        l.l0(throwable as? ApiErrorException) { apiError ->
            ref.element = apiError.code
            message.element = apiError.message ?: ""
        }

        callback(
            PromptData(
                "",
                ref.element,
                message.element
            )
        )
    }
}
