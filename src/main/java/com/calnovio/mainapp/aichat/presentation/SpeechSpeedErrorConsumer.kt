/*
 * Converts a stream error into a SimpleResponse with false first, followed by an error code and
 * message. The code and message start at -1 and an empty string, and their Ref holders go to
 * SpeechSpeedErrorHandler through l.l0.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import cn.belnoro.android.l
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class SpeechSpeedErrorConsumer(
    private val callback: (SimpleResponse?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The Ref holders let SpeechSpeedErrorHandler write the code and message back from
        // outside this method.
        val errorCode = Ref.IntRef()
        // The response carries -1 and the empty string when nothing writes into the holders.
        errorCode.element = -1
        val errorMsg = Ref.ObjectRef<String>()
        errorMsg.element = ""
        // Any throwable that is not an ApiErrorException becomes null here.
        val apiException = throwable as? ApiErrorException
        l.l0(apiException, SpeechSpeedErrorHandler(errorCode, errorMsg))

        callback.invoke(
            SimpleResponse(
                false,
                errorCode.element,
                errorMsg.element
            )
        )
    }
}
