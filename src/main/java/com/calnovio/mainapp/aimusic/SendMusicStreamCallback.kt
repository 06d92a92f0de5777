/*
 * Receives lines of a streamed music reply and applies each one to AIMusicNewActivity on the main
 * thread. Each line runs in its own coroutine under the activity's requestMutex, so only one line
 * at a time touches the shared streamData, streamChunks, streamFinished and task flag. A line that
 * fails to parse ends the loading state and clears the task. A ret other than 1 ends loading and
 * goes to streamErrorDataHandle. Final lines are stored, the first content chunk is shown, and
 * once the task stops running the stored result goes to handleStreamResult.
 */
package com.calnovio.mainapp.aimusic

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.calnovio.mainapp.aichat.data.MessageData
import com.calnovio.mainapp.aichat.data.MsgStreamData
import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData
import com.calnovio.mainapp.aimusic.data.AIMusicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 音乐流回调
 */
class SendMusicStreamCallback(
    private val activity: AIMusicNewActivity,
    private val data: AIMusicRandomParamsData
) : AIMusicRepository.MusicStreamCallBack {
    /**
     * Lines arriving after the activity is destroyed or finishing are dropped. The work runs in
     * lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    override fun onStreamLine(result: String, type: Int) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // 获取锁
                    val mutex = activity.requestMutex
                    // lock() suspends until an earlier line's coroutine releases the mutex. The
                    // finally block unlocks on every exit, including each early return.
                    mutex.lock()
                    try {
                        // 检查协程是否被取消
                        if (!isActive) return@launch

                        // A null parse result stops loading for this stream type and clears the
                        // running task without storing anything.
                        val streamData = GsonUtils.fromJson(result, MsgStreamData::class.java) ?: run {
                            activity.clearTaskRunning()
                            activity.createDialog?.updateRandomLoading(type, false)
                            return@launch
                        }

                        // Any ret other than 1, including a missing one, is an error; a missing
                        // code is reported as -1, so the handler still shows it and ends the task
                        // (0 would be ignored there).
                        if (streamData.ret == null || streamData.ret != 1) {
                            activity.createDialog?.updateRandomLoading(type, false)
                            val errorData =  MessageData().apply {
                                errorCode = if (streamData.ret == null || streamData.ret != 1) {
                                                streamData.ret ?: -1
                                            } else 0
                                errorMsg = streamData.msg ?: ""
                            }
                            // The model id from the request params is passed along with the error.
                            activity.streamErrorDataHandle(errorData, data.aiLyric.model_id)
                            return@launch
                        }

                        // 如果是最终结果，保存它
                        if (streamData.finish_reason == "stop" || streamData.finish_reason == "cancel") {
                            // Only stop or cancel lines are stored, so streamData holds the latest
                            // final result and never an intermediate line.
                            activity.streamData = streamData
                        }

                        // 检查是否取消了
                        if (!activity.isTaskRunning) {
                            // Once the task has stopped, a line only triggers handling of the
                            // stored final result, if there is one; its own content is not cached.
                            activity.streamData?.let { 
                                activity.handleStreamResult(it, data.streamType) 
                            }
                            return@launch
                        }

                        // 根据提供的反馈进行缓存
                        if (streamData.content.isNotEmpty()) {
                            // Every non-empty chunk is appended, but showLocalStream runs only
                            // while streamFinished is false, and it sets that flag. For example,
                            // with chunks "a" then "b", both are cached and only "a" is shown.
                            activity.streamChunks.add(streamData.content)

                            // 只展示第一段内容
                            if (!activity.streamFinished) {
                                activity.streamFinished = true
                                activity.showLocalStream(streamData.content, data.streamType)
                            }
                        } else {
                            // 没有返回内容时，若已有保存的结果，直接处理该结果
                            if (activity.streamData != null && !activity.streamFinished) {
                                // An empty line hands on a stored final result only if no chunk
                                // has been shown yet, since showing a chunk sets streamFinished.
                                activity.handleStreamResult(activity.streamData!!, data.streamType)
                            }
                        }

                    } finally {
                        // 释放锁
                        mutex.unlock()
                    }
                }
            }
        }

    override fun onStreamCancel() {
        super.onStreamCancel()
    }

    override fun onStreamError(error: String, type: Int) {
    }
}
