/*
 * Forwards to the callback the result of f on each incoming wrapper, with a default-constructed
 * SimpleResponse as its argument.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class SimpleResponseDefaultConsumerSeven(
    private val callback: (SimpleResponse?) -> Unit
) : Consumer<a<SimpleResponse>> {
    override fun accept(result: a<SimpleResponse>) {
        callback.invoke(result.f(SimpleResponse()))
    }
}
