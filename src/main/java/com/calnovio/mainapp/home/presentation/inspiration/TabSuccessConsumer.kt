/*
 * Calls f on the wrapped tab result with a new default InspirationTabData and passes the returned
 * value to the callback, the same type TabErrorConsumer delivers.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationTabData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class TabSuccessConsumer(private val onLoadData: (InspirationTabData) -> Unit) :
    Consumer<a<InspirationTabData>> {

    override fun accept(result: a<InspirationTabData>) {
        onLoadData.invoke(result.f(InspirationTabData()))
    }
}
