/*
 * Bridges an RxJava consumer of d.e.a.a.a.a.a<DrawMessage> to a lambda, handing it f's result for
 * a new DrawMessage.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.DrawMessage
import io.reactivex.functions.Consumer

internal class DrawMessageCallback(private val callback: (DrawMessage) -> Unit) :
    Consumer<d.e.a.a.a.a.a<DrawMessage>> {
    override fun accept(it: d.e.a.a.a.a.a<DrawMessage>) {
        callback.invoke(it.f(DrawMessage()))
    }
}
