/*
 * Turns a failed tag list request into an InspirationTabData whose error is the throwable's
 * message, or "error" when it is null, and passes it to the callback.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabData
import io.reactivex.functions.Consumer

internal class TabErrorConsumer(private val onLoadData: (InspirationTabData) -> Unit) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        onLoadData.invoke(InspirationTabData(error = throwable.message ?: "error"))
    }
}
