/*
 * Reports any stream error to the callback as false, without inspecting the throwable.
 */
package com.calnovio.mainapp.aichat.presentation

import io.reactivex.functions.Consumer

internal class FalseOnErrorConsumer(
    private val callback: (Boolean?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.invoke(false)
    }
}
