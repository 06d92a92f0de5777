/*
 * Passes the callback whatever f returns for each incoming wrapper, with a new AIChatDefaultGuide
 * supplied as its argument.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.AIChatDefaultGuide
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class GuideOrDefaultConsumer(
    private val callback: (AIChatDefaultGuide?) -> Unit
) : Consumer<a<AIChatDefaultGuide>> {
    override fun accept(result: a<AIChatDefaultGuide>) {
        callback.invoke(result.f(AIChatDefaultGuide()))
    }
}
