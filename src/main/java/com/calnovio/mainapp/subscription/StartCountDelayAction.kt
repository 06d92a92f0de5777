package com.calnovio.mainapp.subscription

import kotlinx.coroutines.delay

/** 延迟启动倒计时 */
private class StartCountDelayAction(private val fragment: PayBaseFragment) {
    suspend fun run() {
        delay(300L)
        PayBaseFragment.startTimeCountInterceptDialog2(fragment)
        // Throws if no second dialog exists after the wait.
        val dialog = PayBaseFragment.getInterceptDialog2(fragment)!!
        PayBaseFragment.startNumCountForDialog(fragment, dialog)
    }
}
