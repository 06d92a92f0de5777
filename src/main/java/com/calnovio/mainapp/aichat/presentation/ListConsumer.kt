/*
 * Rx consumer that passes each item, converted to a list, to the callback.
 */
package com.calnovio.mainapp.aichat.presentation

import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class ListConsumer<T>(
    private val callback: Function1<List<T>, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        // A new empty ArrayList goes into f, and f's result goes on.
        val list = (t as a<List<T>>).f(ArrayList())
        callback(list)
    }
}
