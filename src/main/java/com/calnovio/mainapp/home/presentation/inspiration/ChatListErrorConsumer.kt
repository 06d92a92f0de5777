/*
 * Turns a failed chat list request into an InspirationChatListData carrying the throwable's
 * message, or "error" if that is null, and passes it to the callback.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationChatListData
import io.reactivex.functions.Consumer

internal class ChatListErrorConsumer(private val onLoadData: (InspirationChatListData) -> Unit) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        onLoadData.invoke(InspirationChatListData(error = throwable.message ?: "error"))
    }
}
