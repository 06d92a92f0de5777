/*
 * After suspending 300 ms, starts the dialog-2 timer and then the number count on dialog 2.
 */
package com.calnovio.mainapp.subscription

import kotlinx.coroutines.delay

/** 延迟启动倒计时 */
internal class StartCountDelayAction(private val fragment: PayBaseFragment) {
    suspend fun run() {
        delay(300L)
        fragment.startTimeCountInterceptDialog2()
        // Dialog 2 must already exist at this point, because the non-null assertion throws
        // otherwise.
        val dialog = fragment.getInterceptDialog2()!!
        fragment.startNumCountForDialog(dialog)
    }
}
