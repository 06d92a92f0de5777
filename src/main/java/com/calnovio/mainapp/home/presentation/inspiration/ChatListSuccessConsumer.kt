/*
 * Calls f on the wrapped result with a fresh default InspirationChatListData and passes the
 * returned value to the callback, matching the type the error consumer delivers.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationChatListData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ChatListSuccessConsumer(private val onLoadData: (InspirationChatListData) -> Unit) :
    Consumer<a<InspirationChatListData>> {

    override fun accept(result: a<InspirationChatListData>) {
        onLoadData.invoke(result.f(InspirationChatListData()))
    }
}
