/*
 * Converts each Rx error into a failed SimpleResponse: the throwable, narrowed to
 * ApiErrorException, goes to l.l0 with a DrawSpeedErrorHandler built on two holders, and the
 * holders' final values become the response code and message.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import cn.belnoro.android.l
import com.app.base.data.api.SimpleResponse
import com.calnovio.library.net.exception.ApiErrorException
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ApiErrorResponseConsumer<T>(
    val callback: (response: SimpleResponse) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        // A value that is not a Throwable makes the cast throw; any other Throwable leaves error
        // null.
        var error = (it as Throwable) as? ApiErrorException
        // the handler writes the error code and message into these holders
        val errorCode = Ref.IntRef()
        errorCode.element = -1
        val errorMessage = Ref.ObjectRef<String>()
        errorMessage.element = ""
        l.l0(error, DrawSpeedErrorHandler(errorCode, errorMessage))

        callback.invoke(SimpleResponse(false, errorCode.element, errorMessage.element))
    }
}
