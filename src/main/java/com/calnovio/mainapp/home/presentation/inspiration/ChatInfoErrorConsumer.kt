/*
 * Turns a failed chat detail request into an InspirationDetailData whose error holds the
 * throwable's message, or "error" when the message is null, and hands it to the callback.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDetailData
import io.reactivex.functions.Consumer

internal class ChatInfoErrorConsumer(private val onLoadData: (InspirationDetailData) -> Unit) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        onLoadData.invoke(InspirationDetailData(error = throwable.message ?: "error"))
    }
}
