/*
 * Answers any Throwable by calling the callback with a freshly built AIDrawWorksData, so the error
 * itself is discarded.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.AIDrawWorksData
import io.reactivex.functions.Consumer

internal class AIDrawWorksErrorCallback(private val callback: (AIDrawWorksData) -> Unit) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback.invoke(AIDrawWorksData())
    }
}
