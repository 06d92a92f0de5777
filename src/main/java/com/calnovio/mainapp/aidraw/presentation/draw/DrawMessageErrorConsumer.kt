/*
 * Ignores each error value and passes a freshly built default DrawMessageData to the callback, so
 * error paths still produce a result.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.DrawMessageData
import io.reactivex.functions.Consumer

internal class DrawMessageErrorConsumer<T>(
    val callback: (response: DrawMessageData) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback.invoke(DrawMessageData())
    }
}
