/*
 * Answers any Throwable with a SimpleResponse built from false alone, discarding the error's code
 * and message.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleErrorCallback(private val callback: (SimpleResponse) -> Unit) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback.invoke(SimpleResponse(false))
    }
}
