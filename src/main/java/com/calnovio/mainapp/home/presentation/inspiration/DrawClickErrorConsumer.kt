/*
 * Handles the error path of the draw click request by dropping the throwable without using it.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import io.reactivex.functions.Consumer

internal class DrawClickErrorConsumer : Consumer<Throwable> {

    companion object {
        /**
         * A single shared instance, which InspirationViewModel passes to every draw click
         * subscription.
         */
        val instance = DrawClickErrorConsumer()
    }

    override fun accept(throwable: Throwable) {
    }
}
