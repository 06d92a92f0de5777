/*
 * Forwards to the callback the DrawMessage that f returns when it is given a freshly constructed
 * default DrawMessage.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.DrawMessage
import io.reactivex.functions.Consumer

internal class DrawMessageDefaultCallback(private val callback: (DrawMessage) -> Unit) :
    Consumer<d.e.a.a.a.a.a<DrawMessage>> {
    override fun accept(it: d.e.a.a.a.a.a<DrawMessage>) {
        callback.invoke(it.f(DrawMessage()))
    }
}
