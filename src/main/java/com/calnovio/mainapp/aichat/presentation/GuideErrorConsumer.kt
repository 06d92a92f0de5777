/*
 * Replaces any stream error with a freshly constructed AIChatDefaultGuide passed to the callback,
 * ignoring the throwable.
 */
package com.calnovio.mainapp.aichat.presentation

import com.calnovio.mainapp.aichat.data.AIChatDefaultGuide
import io.reactivex.functions.Consumer

internal class GuideErrorConsumer(
    private val callback: (AIChatDefaultGuide?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.invoke(AIChatDefaultGuide())
    }
}
