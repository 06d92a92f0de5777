/*
 * Forwards to the callback the SimpleResponse that f returns when given one built with true,
 * unlike the no-argument variants.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleSucceedCallback(private val callback: (SimpleResponse) -> Unit) :
    Consumer<d.e.a.a.a.a.a<SimpleResponse>> {
    override fun accept(it: d.e.a.a.a.a.a<SimpleResponse>) {
        callback.invoke(it.f(SimpleResponse(true)))
    }
}
