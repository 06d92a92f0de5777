/*
 * Suspends 300 ms in the caller's coroutine, then shows the launcher fragment's second intercept
 * dialog.
 */
package com.calnovio.mainapp.subscription

import kotlinx.coroutines.delay

/** 延迟显示二次弹框 */
internal class DelayedDialog2Action(private val launcher: LaunchInterceptDelay) {
    suspend fun run() {
        delay(300L)
        launcher.fragment.showInterceptDialog2()
    }
}
