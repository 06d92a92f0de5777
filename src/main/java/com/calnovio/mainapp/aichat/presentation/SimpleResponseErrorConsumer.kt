/*
 * Maps any stream error to a SimpleResponse built from its default constructor arguments and
 * passes it to the callback.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorConsumer(
    private val callback: (SimpleResponse?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.invoke(SimpleResponse())
    }
}
