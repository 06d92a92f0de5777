/*
 * Receives the wrapped SimpleResponse from a draw click request and ignores it, so nothing from
 * the reply reaches the caller.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.app.base.data.api.SimpleResponse
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class DrawClickSuccessConsumer : Consumer<a<SimpleResponse>> {

    companion object {
        /**
         * There is one shared instance; the class holds no fields, so every subscription can reuse
         * it.
         */
        val instance = DrawClickSuccessConsumer()
    }

    override fun accept(resp: a<SimpleResponse>) {
    }
}
