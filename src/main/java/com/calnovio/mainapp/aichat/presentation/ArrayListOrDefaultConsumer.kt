/*
 * Adapts an RxJava Consumer to a plain callback, passing it what f returns for each incoming
 * wrapper when given a new empty ArrayList.
 */
package com.calnovio.mainapp.aichat.presentation

import d.e.a.a.a.a.a
import io.reactivex.functions.Consumer

internal class ArrayListOrDefaultConsumer(
    private val callback: (ArrayList<*>?) -> Unit
) : Consumer<a<ArrayList<*>>> {
    override fun accept(result: a<ArrayList<*>>) {
        callback.invoke(result.f(ArrayList<Any?>()))
    }
}
