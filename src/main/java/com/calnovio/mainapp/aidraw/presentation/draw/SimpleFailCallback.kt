/*
 * Adapts an RxJava consumer of d.e.a.a.a.a.a<SimpleResponse> to a lambda, forwarding f's result
 * for a no-argument SimpleResponse.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleFailCallback(private val callback: (SimpleResponse) -> Unit) :
    Consumer<d.e.a.a.a.a.a<SimpleResponse>> {
    override fun accept(it: d.e.a.a.a.a.a<SimpleResponse>) {
        callback.invoke(it.f(SimpleResponse()))
    }
}
