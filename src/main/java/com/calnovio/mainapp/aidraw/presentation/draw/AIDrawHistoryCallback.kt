/*
 * Adapts an RxJava consumer of d.e.a.a.a.a.a<AIDrawHistoryData> to a plain callback. It forwards
 * whatever f returns when given a fresh AIDrawHistoryData.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.AIDrawHistoryData
import io.reactivex.functions.Consumer

internal class AIDrawHistoryCallback(private val callback: (AIDrawHistoryData) -> Unit) :
    Consumer<d.e.a.a.a.a.a<AIDrawHistoryData>> {
    override fun accept(it: d.e.a.a.a.a.a<AIDrawHistoryData>) {
        callback.invoke(it.f(AIDrawHistoryData()))
    }
}
