/*
 * Accepts any Throwable and does nothing, so the error goes no further.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
