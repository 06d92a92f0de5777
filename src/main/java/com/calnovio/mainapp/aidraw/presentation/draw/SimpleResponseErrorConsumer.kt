/*
 * Ignores each error value and passes a SimpleResponse built with succeed set to false to the
 * callback.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorConsumer<T>(
    val callback: (response: SimpleResponse) -> Unit
) : Consumer<T> {
    @Throws(java.lang.Exception::class)
    override fun accept(it: T) {
        callback.invoke(SimpleResponse(false))
    }
}
