/*
 * Rx error consumer that ignores the error and gives the callback a new empty list.
 */
package com.calnovio.mainapp.aichat.presentation

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class ListErrorHandler<T>(
    private val callback: Function1<List<T>, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        callback(ArrayList())
    }
}
