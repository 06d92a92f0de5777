/*
 * Sends a freshly constructed MessageData to the callback for any stream error, ignoring the
 * throwable.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.MessageData
import io.reactivex.functions.Consumer

internal class MessageDataErrorConsumer(
    private val callback: (MessageData?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.invoke(MessageData())
    }
}
