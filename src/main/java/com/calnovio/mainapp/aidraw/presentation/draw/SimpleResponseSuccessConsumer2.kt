/*
 * Hands the callback the f result of each emission, cast to d.e.a.a.a.a.a<SimpleResponse> and
 * given a default SimpleResponse.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseSuccessConsumer2<T>(
    val callback: (response: SimpleResponse) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback.invoke((it as d.e.a.a.a.a.a<SimpleResponse>).f(SimpleResponse()))
    }
}
