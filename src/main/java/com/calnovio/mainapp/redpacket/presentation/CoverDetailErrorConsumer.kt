/*
 * Error handler for the cover detail request; a failure is dropped and the caller's callback gets
 * no call.
 */
package com.calnovio.mainapp.redpacket.presentation

import io.reactivex.functions.Consumer

/**
 * 封面详情
 */
internal object CoverDetailErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // 忽略错误
    }
}
