/*
 * Answers any stream error with a SimpleResponse whose succeed is false, ignoring the throwable's
 * contents.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.data.api.SimpleResponse
import io.reactivex.functions.Consumer

internal class SimpleResponseErrorHandler(
    private val callback: (SimpleResponse?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.invoke(SimpleResponse(succeed = false))
    }
}
