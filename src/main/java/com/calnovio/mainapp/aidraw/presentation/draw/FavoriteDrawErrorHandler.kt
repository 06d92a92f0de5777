/*
 * Writes an ApiErrorException's code and message into caller-owned Ref holders, so the caller can
 * read them after invoking this function.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.library.net.exception.ApiErrorException
import kotlin.jvm.internal.Ref

internal class FavoriteDrawErrorHandler(errorCode: Ref.IntRef, errorMsg: Ref.ObjectRef<String>) :
    (ApiErrorException) -> Unit {
    private val errorCode: Ref.IntRef
    private val errorMsg: Ref.ObjectRef<String>
    init {
        this.errorCode = errorCode
        this.errorMsg = errorMsg
    }
    /**
     * Each call replaces both elements. A null message is stored as an empty string.
     */
    override operator fun invoke(it: ApiErrorException) {
        errorCode.element = it.code
        errorMsg.element = it.message ?: ""
    }
}
