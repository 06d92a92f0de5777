/*
 * Runs only inside a coroutine; if that coroutine is cancelled during the wait,
 * afterVipServiceDelay never runs.
 */
package com.calnovio.mainapp.subscription

import kotlinx.coroutines.delay

/**
 * 延迟500毫秒后执行后续逻辑
 */
internal suspend fun PayBaseFragment.showVipServiceDelay() {
    delay(500)
    afterVipServiceDelay()
}
