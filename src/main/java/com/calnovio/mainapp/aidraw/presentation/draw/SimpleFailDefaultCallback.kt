/*
 * Passes the callback whatever f returns when it is handed a SimpleResponse built with its
 * no-argument constructor.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleFailDefaultCallback(private val callback: (SimpleResponse) -> Unit) :
    Consumer<d.e.a.a.a.a.a<SimpleResponse>> {
    override fun accept(it: d.e.a.a.a.a.a<SimpleResponse>) {
        callback.invoke(it.f(SimpleResponse()))
    }
}
