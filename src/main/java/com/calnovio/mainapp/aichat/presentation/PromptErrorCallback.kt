/*
 * Stores an ApiErrorException's code and message in the caller's Ref holders, replacing a null
 * message with an empty string so that this write never stores null.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class PromptErrorCallback(
    private val errorCode: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String>
) : Function1<ApiErrorException, Unit> {
    override fun invoke(apiErrorException: ApiErrorException) {
        errorCode.element = apiErrorException.code

        val message = apiErrorException.message
        errorMsg.element = if (message != null) message else ""
    }
}
