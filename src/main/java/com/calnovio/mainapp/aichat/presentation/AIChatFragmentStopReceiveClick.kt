/*
 * Handles the stop button. When the network check passes, it either hands existing stream data to
 * the fragment or cancels the current reply locally and on the server.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import com.app.base.AppContext

class AIChatFragmentStopReceiveClick(
    private val fragment: AIChatFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // If checkNetwork(true) returns false, the tap does nothing.
        if (AppContext.appContext.checkNetwork(true)) {
            if (fragment.streamData != null) {
                // 已有流式数据时交给流式结果处理
                fragment.handleStreamResult(fragment.streamData!!)
            } else {
                // The call is cancelled and the input restored only when nothing has arrived yet:
                // no streamed text, thinking text or uploads, and no active search.
                if (fragment.streamingText.isEmpty() && fragment.thinkText.isEmpty()
                    && fragment.uploadedUris.isEmpty() && fragment.streamData == null && !fragment.isSearchingActive())
                {
                    // 还没有收到流，断开连接就行。
                    fragment.streamCall?.cancel()
                    fragment.restoreInput() // 还原输入
                }
                // On this branch the reply is reset and a cancel for sessionId is sent whatever
                // the checks above found.
                fragment.resetReply()
                // 不管有没有结果都停止回答
                fragment.chatViewModel.chatCancelCur(
                    fragment.sessionId,
                    AIChatFragmentStopReceiveCallback
                )
            }
        }
    }
}
