/*
 * Reports every incoming wrapper to the callback as true, without reading its contents.
 */
package com.calnovio.mainapp.aichat.presentation

import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class TrueOnSuccessConsumer(
    private val callback: (Boolean) -> Unit
) : Consumer<a<*>> {
    override fun accept(result: a<*>) {
        callback.invoke(true)
    }
}
