/*
 * Turns any Throwable into a callback call with a freshly built AIDrawHistoryData, dropping the
 * error's type and message.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.AIDrawHistoryData
import io.reactivex.functions.Consumer

internal class AIDrawHistoryErrorCallback(private val callback: (AIDrawHistoryData) -> Unit) :
    Consumer<Throwable> {
    override fun accept(it: Throwable) {
        callback.invoke(AIDrawHistoryData())
    }
}
