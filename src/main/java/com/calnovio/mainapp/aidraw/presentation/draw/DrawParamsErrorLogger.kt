/*
 * Logs each error's message with a fixed loadDrawAllParamsNew prefix; values that are not
 * Throwables make the cast throw.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import io.reactivex.functions.Consumer

internal object DrawParamsErrorLogger : Consumer<Any> {
    @Throws(Exception::class)
    override fun accept(throwable: Any) {
        timber.log.Timber.e("loadDrawAllParamsNew==error==${(throwable as Throwable).message}")
    }
}
