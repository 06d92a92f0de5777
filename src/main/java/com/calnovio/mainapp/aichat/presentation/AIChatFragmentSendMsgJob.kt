/*
 * Acts as a suspending timeout watchdog for a sent message. It waits, extends the wait while the
 * fragment reports an active search, and then, unless its scope was cancelled, reports failure and
 * restores the input.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.widget.dialog.ToastUtil
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class AIChatFragmentSendMsgJob(
    private val fragment: AIChatFragment
) {
    suspend fun execute(scope : CoroutineScope) {
        // 步骤一：等待初始超时
        delay(fragment.timeoutMillis)
        // If the scope is cancelled during the first wait, the job ends without a toast or failure
        // report.
        if(!scope.isActive)return
        // 步骤二：每次检查后仍在进行则继续等待，最后一次等待两倍时长
        if (fragment.isSearchingAndActive()) {
            delay(fragment.timeoutMillis)
        }
        if (fragment.isSearchingAndActive()) {
            delay(fragment.timeoutMillis)
        }
        // Each check is independent. With timeoutMillis of 10000, the longest total wait is 10000
        // + 10000 + 10000 + 20000 = 50000 ms.
        if (fragment.isSearchingAndActive()) {
            delay(fragment.timeoutMillis * 2)
        }
        // When the scope is still active at this point, the failure path runs even if a search is
        // still active.
        if (!scope.isActive)return
        ToastUtil.show("发送失败")
        GravityEngineSDKUtil.trackAnswerFailed(fragment.modelName,0)
        fragment.resetReply()
        fragment.restoreInput()
    }
}
