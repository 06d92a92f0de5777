/*
 * Rx success consumer that converts each item to PromptData and hands it to the callback.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.PromptData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class PromptDataConsumer<T>(
    private val callback: Function1<PromptData, Unit>
) : Consumer<T?> {
    override fun accept(t: T?) {
        // A fresh PromptData is the argument to f.
        val promptData = (t as a<PromptData>).f(PromptData())
        callback(promptData)
    }
}
