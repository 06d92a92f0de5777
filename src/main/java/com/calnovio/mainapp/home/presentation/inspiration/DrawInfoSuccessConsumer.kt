/*
 * Calls f on the wrapped draw detail result with a new default InspirationDetailData and forwards
 * the returned value to the callback.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDetailData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class DrawInfoSuccessConsumer(private val onLoadData: (InspirationDetailData) -> Unit) :
    Consumer<a<InspirationDetailData>> {

    override fun accept(result: a<InspirationDetailData>) {
        onLoadData.invoke(result.f(InspirationDetailData()))
    }
}
