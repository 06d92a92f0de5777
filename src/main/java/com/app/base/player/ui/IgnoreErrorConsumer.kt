/*
 * Swallows every Throwable it receives and does nothing with it.
 */
package com.app.base.player.ui

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
