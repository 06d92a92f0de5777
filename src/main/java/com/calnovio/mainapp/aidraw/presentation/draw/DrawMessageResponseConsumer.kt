/*
 * Casts each emitted value to d.e.a.a.a.a.a<DrawMessageData> and hands its f result, called with a
 * new default DrawMessageData, to the callback; other value types make the cast throw.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.DrawMessageData
import io.reactivex.functions.Consumer

internal class DrawMessageResponseConsumer<T>(
    val callback: (response: DrawMessageData) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback.invoke((it as d.e.a.a.a.a.a<DrawMessageData>).f(DrawMessageData()))
    }
}
