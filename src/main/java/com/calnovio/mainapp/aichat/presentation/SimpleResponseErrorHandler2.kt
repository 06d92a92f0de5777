/*
 * Rx error consumer that drops the error details and sends the callback a SimpleResponse built
 * from false alone.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class SimpleResponseErrorHandler2<T>(
    private val callback: Function1<SimpleResponse, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        callback(SimpleResponse(false))
    }
}
