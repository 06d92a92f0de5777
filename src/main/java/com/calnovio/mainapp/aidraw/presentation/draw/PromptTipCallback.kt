/*
 * Bridges an RxJava consumer of d.e.a.a.a.a.a<PromptTipData> to a lambda, passing on f's result
 * for a new PromptTipData.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.PromptTipData
import io.reactivex.functions.Consumer

internal class PromptTipCallback(private val callback: (PromptTipData) -> Unit) :
    Consumer<d.e.a.a.a.a.a<PromptTipData>> {
    override fun accept(it: d.e.a.a.a.a.a<PromptTipData>) {
        callback.invoke(it.f(PromptTipData()))
    }
}
