/*
 * Answers any stream error by passing a new empty list to the callback, discarding the throwable.
 */
package com.calnovio.mainapp.aichat.presentation

import io.reactivex.functions.Consumer

internal class EmptyListErrorConsumer(
    private val callback: (ArrayList<*>?) -> Unit
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback.invoke(ArrayList<Any?>())
    }
}
