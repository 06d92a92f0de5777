/*
 * Calls f on the wrapped result with a fresh default InspirationDrawListData and passes the
 * returned value to the callback, matching the type the error consumer delivers.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import com.calnovio.mainapp.home.presentation.inspiration.data.InspirationDrawListData
import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class DrawListSuccessConsumer(private val onLoadData: (InspirationDrawListData) -> Unit) :
    Consumer<a<InspirationDrawListData>> {

    override fun accept(result: a<InspirationDrawListData>) {
        onLoadData.invoke(result.f(InspirationDrawListData()))
    }
}
