/*
 * Turns a failed draw list request into an InspirationDrawListData carrying the throwable's
 * message, or "error" if that is null, and passes it to the callback.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import io.reactivex.functions.Consumer

internal class DrawListErrorConsumer(private val onLoadData: (InspirationDrawListData) -> Unit) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        onLoadData.invoke(InspirationDrawListData(error = throwable.message ?: "error"))
    }
}
