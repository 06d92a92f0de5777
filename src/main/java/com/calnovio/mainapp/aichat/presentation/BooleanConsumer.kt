/*
 * Rx consumer that reports true to the callback for every item, ignoring the item's value.
 */
package com.calnovio.mainapp.aichat.presentation

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class BooleanConsumer<T>(
    private val callback: Function1<Boolean, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        callback(true)
    }
}
