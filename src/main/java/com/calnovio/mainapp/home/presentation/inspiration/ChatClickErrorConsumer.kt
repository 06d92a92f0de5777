/*
 * Handles the error path of the chat click request by dropping the throwable without using it.
 */
package com.calnovio.mainapp.home.presentation.inspiration

import io.reactivex.functions.Consumer

internal class ChatClickErrorConsumer : Consumer<Throwable> {

    companion object {
        /**
         * A single shared instance, which InspirationViewModel passes to every chat click
         * subscription.
         */
        val instance = ChatClickErrorConsumer()
    }

    override fun accept(throwable: Throwable) {
    }
}
