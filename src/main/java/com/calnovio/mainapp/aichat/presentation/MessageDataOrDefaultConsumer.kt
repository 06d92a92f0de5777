/*
 * Forwards to the callback what f returns for each incoming wrapper, given a newly built
 * MessageData as its argument.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.MessageData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class MessageDataOrDefaultConsumer(
    private val callback: (MessageData?) -> Unit
) : Consumer<a<MessageData>> {
    override fun accept(result: a<MessageData>) {
        callback.invoke(result.f(MessageData()))
    }
}
