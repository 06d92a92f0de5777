/*
 * Rx success consumer with the same steps as SimpleResponseConsumer: each item becomes a
 * SimpleResponse for the callback.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class SimpleResponseFallback<T>(
    private val callback: Function1<SimpleResponse, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        // f receives a new SimpleResponse, and its return value is what the callback gets.
        val response = (t as a<SimpleResponse>).f(SimpleResponse())
        callback(response)
    }
}
