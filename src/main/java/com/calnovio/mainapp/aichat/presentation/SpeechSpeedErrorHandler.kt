/*
 * Stores an ApiErrorException's code and message in the caller's Ref holders, the same way
 * SendMsgErrorHandler does; a null message is stored as an empty string.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class SpeechSpeedErrorHandler(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>
) : Function1<ApiErrorException, Unit> {

    override fun invoke(t: ApiErrorException) {
        val exception = t
        errorCode.element = exception.code
        errorMsg.element = exception.message ?: ""
    }
}
