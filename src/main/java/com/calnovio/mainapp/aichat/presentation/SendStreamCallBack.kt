/*
 * Applies each streamed JSON line from the chat repository to AIChatFragment. Every line is
 * handled in a main-thread coroutine that holds fragment.mutex, so two lines never update the
 * fragment's stream state at the same time. A line with ret 1 clears the sent input, switches the
 * input bar, records the session id, remaining count and finish state, and then either passes the
 * stored result to handleStreamResult or queues the content as search state or uploaded items. Any
 * other ret becomes an error MessageData. Errors and cancellation go to the fragment's own
 * handlers, and every callback does nothing while skipQueueCheck is set.
 */
package com.calnovio.mainapp.aichat.presentation

import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.logging.Logger
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.blankj.utilcode.util.GsonUtils
import com.calnovio.mainapp.aichat.data.AIChatRepository
import com.calnovio.mainapp.aichat.data.MessageData
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aichat.data.SearchState
import com.calnovio.mainapp.main.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * 发送文本后的流式返回回调
 */
class SendStreamCallBack(
    internal val fragment: AIChatFragment,
    private val sendIndex: Int,
    private val sentText: String
) : AIChatRepository.StreamCallBack {
    override fun onStreamLine(result: String) {
        if (fragment.skipQueueCheck) return
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.mutex.withLock {
                // isActive belongs to the launched coroutine, so a line is dropped if the
                // fragment's lifecycleScope was cancelled while it waited for the lock.
                if (!isActive) return@withLock
                val data =
                    GsonUtils.fromJson(
                        result,
                        MsgStreamData::class.java
                    )
                // A line that parses to null resets the reply and puts the sent text back into the
                // input. return@launch also releases the lock, because withLock unlocks in
                // finally.
                if (data == null) {
                    fragment.resetReply()
                    fragment.restoreInput()
                    return@launch
                }
                // Only ret == 1 counts as success. Null or any other value takes the error branch
                // at the end.
                if (data.ret != null && data.ret == 1) {
                    // 清空已发送的输入内容
                    if (fragment.streamingText.isEmpty()) {
                        val etInput = fragment.requireView().findViewById<EditText>(R.id.etInputMsg)
                        if (sentText == etInput.text.toString() && fragment._pendingMessages.isEmpty()) {
                            fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText("")
                        }
                    }
                    
                    // 根据是否有排队消息决定隐藏基础输入栏还是切换输入按钮
                    if (fragment._pendingMessages.isEmpty()) {
                        fragment.requireView().findViewById<ConstraintLayout>(R.id.containerInputEdit).gone()
                    } else {
                        // 有排队消息，隐藏语音和发送按钮，显示停止按钮
                        fragment.view?.findViewById<ImageView>(R.id.btnVoice)?.gone()
                        fragment.view?.findViewById<ImageView>(R.id.ivSpeech)?.gone()
                        fragment.view?.findViewById<ImageView>(R.id.ivStopReceive)?.visible()
                        fragment.view?.findViewById<ImageView>(R.id.ivSendMsg)?.gone()
                    }
                    
                    // waitingShowTime is taken as seconds: for example, 3 becomes 3000 ms, while
                    // zero or a negative value skips the check. SpeedCheckJob runs in its own
                    // coroutine, outside the mutex.
                    if (data.waiting == true) {
                        val time = fragment.chatViewModel.waitingShowTime * 1000L
                        if (time > 0L) fragment.lifecycleScope.launch {
                            SpeedCheckJob(fragment, time).run()
                        }
                    }
                    // The session id is adopted once, from the first line that carries a non-empty
                    // one, and showChatActivity follows.
                    if (fragment.sessionId.isEmpty() && data.session_id.isNotEmpty()) {
                        fragment.sessionId = data.session_id
                        fragment.showChatActivity()
                    }
                    // 更新模型剩余次数
                    if (data.remain_count >= 0) {
                        fragment.chatViewModel.updateTxtCount(fragment.modelId, data.remain_count)
                        fragment.refreshBalance()
                    }

                    // "stop" or "cancel" marks the end. This line is kept in streamData for
                    // handleStreamResult to consume.
                    if (data.finish_reason == "stop" || data.finish_reason == "cancel") {
                        fragment.sendingMessage = null
                        fragment.streamData = data

                        fragment.refreshLingliBalance()
                    }
                    
                    // 不再处于回答状态时，直接处理已有结果
                    if (!fragment.isAnswering()) {
                        fragment.streamData?.let { fragment.handleStreamResult(it) }
                        return@launch
                    }
                    
                    if (data.content.isNotEmpty()) {
                        // A non-empty s_status makes the content a search-progress entry that is
                        // saved in searchStates and shown.
                        if (data.s_status.isNotEmpty()) {
                            fragment.setHasSearchResult(true)
                            val state = SearchState(data.s_status, data.content)
                            fragment.searchStates.add(state)
                            fragment.showLocalSearchState(state)

                            // SEARCH_FINISH without "stop" also queues the content and turns local
                            // streaming on.
                            if (data.s_status == "SEARCH_FINISH" && data.finish_reason != "stop") {
                                fragment.setStreamingLocal(true)
                                fragment.uploadedUris.add(data.content)
                            }
                        } else {
                            // In this branch, URI and type are appended together, one entry to
                            // each list.
                            fragment.uploadedUris.add(data.content)
                            fragment.uploadedTypes.add(data.content_type)
                            
                            // Only a chunk that arrives while local streaming is off starts
                            // showLocalStreamAction. While the flag is set, later chunks are only
                            // queued. The last argument is true only when nothing has streamed yet
                            // and no final result is stored.
                            if (!fragment.isStreamingLocalFlag) {
                                fragment.setStreamingLocal(true)
                                // Content made only of whitespace is queued but not shown.
                                if (data.content.trim().isNotEmpty()) {
                                    fragment.showLocalStreamAction(data.content, data.content_type, fragment.streamingText.isEmpty() && fragment.streamData == null)
                                }
                            }
                        }
                    } else if (fragment.streamData != null && !fragment.isStreamingLocalFlag) {
                        // content 为空时直接处理已有结果
                        fragment.streamData?.let { fragment.handleStreamResult(it) }
                    }
                } else {
                    // The reply is reset, and the error goes out with the pay fields and
                    // sendIndex. A null ret becomes errorCode 0, ret 2 gives errorCode 2, and a
                    // null msg becomes an empty string.
                    fragment.resetReply()
                    fragment.handleMessageDataAction(
                        MessageData().also {
                            it.errorCode = if (data.ret == 1) 0 else data.ret ?: 0
                            it.errorMsg = data.msg ?: ""
                        },
                        data.data.pay_count, data.data.model_price, data.data.pay_texts, sendIndex
                    )
                }
            }
        }
    }

    /**
     * The fragment receives this callback instance together with the error text.
     */
    override fun onStreamError(error: String) {
        if (fragment.skipQueueCheck) return
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.handleStreamError(this@SendStreamCallBack, error)
        }
    }

    override fun onStreamCancel() {
        // super.onStreamCancel() runs even when skipQueueCheck is set. Exceptions raised while
        // launching the handler are logged, not thrown.
        super.onStreamCancel()
        try {
            if (fragment.skipQueueCheck) return
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.handleStreamCancel(this@SendStreamCallBack)
            }
        } catch (e: Exception) {
            Logger.error("error: $e")
        }
    }
}
