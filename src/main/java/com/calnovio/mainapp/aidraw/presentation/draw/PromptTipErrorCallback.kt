/*
 * Answers any Throwable by giving the callback a freshly built PromptTipData, so the error is
 * dropped.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.PromptTipData
import io.reactivex.functions.Consumer

internal class PromptTipErrorCallback(private val callback: (PromptTipData) -> Unit) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback.invoke(PromptTipData())
    }
}
