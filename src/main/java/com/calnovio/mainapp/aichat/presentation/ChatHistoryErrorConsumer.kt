/*
 * Turns any stream error into a callback with a freshly constructed AIChatHistoryData, ignoring
 * the throwable itself.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.AIChatHistoryData
import io.reactivex.functions.Consumer

internal class ChatHistoryErrorConsumer(
    private val callback: (AIChatHistoryData?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.invoke(AIChatHistoryData())
    }
}
