/*
 * Adapts an RxJava consumer of d.e.a.a.a.a.a<AIDrawWorksData> to a plain callback. It passes on
 * f's result for a fresh AIDrawWorksData.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.AIDrawWorksData
import io.reactivex.functions.Consumer

internal class AIDrawWorksCallback(private val callback: (AIDrawWorksData) -> Unit) :
    Consumer<d.e.a.a.a.a.a<AIDrawWorksData>> {
    override fun accept(it: d.e.a.a.a.a.a<AIDrawWorksData>) {
        callback.invoke(it.f(AIDrawWorksData()))
    }
}
