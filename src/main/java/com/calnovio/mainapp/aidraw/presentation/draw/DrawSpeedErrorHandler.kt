/*
 * Copies an ApiErrorException's code and message into two Ref holders supplied by the caller. A
 * caller keeping the same holders reads the values once invoke has run.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class DrawSpeedErrorHandler(errorCode: Ref.IntRef, errorMsg: Ref.ObjectRef<String>) :
    (ApiErrorException) -> Unit {
    private val errorCode: Ref.IntRef
    private val errorMsg: Ref.ObjectRef<String>
    init {
        this.errorCode = errorCode
        this.errorMsg = errorMsg
    }
    /**
     * Overwrites both holders on each call, turning a null message into "".
     */
    override operator fun invoke(it: ApiErrorException) {
        errorCode.element = it.code
        errorMsg.element = it.message ?: ""
    }
}
