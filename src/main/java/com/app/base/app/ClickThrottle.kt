/*
 * Shared click throttle whose single lastClickTime spans every caller in the process.
 */
package com.app.base.app

object ClickThrottle {
    private var lastClickTime: Long = 0

    /**
     * 过滤快速点击，true过滤掉
     */
    @JvmStatic
    fun isThrottled(vararg delays: Long): Boolean {
        var delay = 1000L
        if (delays.isNotEmpty() && delays[0] > 0L)
            delay = delays[0]
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - lastClickTime
        // With the default 1000 ms, a click 300 ms after the last one is throttled and
        // lastClickTime stays put. A diff of 0 or less is let through.
        return if (1L <= diff && delay > diff) {
            true
        } else {
            lastClickTime = currentTime
            false
        }
    }
}
