/*
 * Calls f on the wrapped result with a new default InspirationDetailData and forwards what f
 * returns to the callback, so the caller gets the same type as on failure.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDetailData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ChatInfoSuccessConsumer(private val onLoadData: (InspirationDetailData) -> Unit) :
    Consumer<a<InspirationDetailData>> {

    override fun accept(result: a<InspirationDetailData>) {
        val resource = result.f(InspirationDetailData())
        onLoadData.invoke(resource)
    }
}
