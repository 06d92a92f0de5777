/*
 * Turns a failed draw detail request into an InspirationDetailData with the throwable's message as
 * its error, falling back to "error" when the message is null, and hands it to the callback.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDetailData
import io.reactivex.functions.Consumer

internal class DrawInfoErrorConsumer(private val onLoadData: (InspirationDetailData) -> Unit) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        onLoadData.invoke(
            InspirationDetailData(
                error = throwable.message ?: "error"
            )
        )
    }
}
