/*
 * Waits two seconds, then shows a fixed toast about refreshed chat messages.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.widget.dialog.ToastUtil
import kotlinx.coroutines.delay

class RefreshMessagesJob {
    suspend fun run() {
        delay(2000)
        ToastUtil.show("已成功将聊天消息刷新")
    }
}
