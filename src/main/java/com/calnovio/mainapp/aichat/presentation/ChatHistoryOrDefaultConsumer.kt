/*
 * Forwards to the callback the result of calling f on each incoming wrapper, passing a new
 * AIChatHistoryData as the argument.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.AIChatHistoryData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ChatHistoryOrDefaultConsumer(
    private val callback: (AIChatHistoryData?) -> Unit
) : Consumer<a<AIChatHistoryData>> {
    override fun accept(result: a<AIChatHistoryData>) {
        callback.invoke(result.f(AIChatHistoryData()))
    }
}
