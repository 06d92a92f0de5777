/*
 * Casts each emission to d.e.a.a.a.a.a<SimpleResponse> and passes its f result to the callback;
 * unlike its siblings, f receives a SimpleResponse with succeed set to true.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SucceededResponseConsumer<T>(
    val callback: (response: SimpleResponse) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback.invoke((it as d.e.a.a.a.a.a<SimpleResponse>).f(SimpleResponse(succeed = true)))
    }
}
