/*
 * Receives lines of a streamed music request and applies them to AIMusicActivity. Each line is
 * parsed as MsgStreamData on the main thread inside the activity's mutex, so lines are handled one
 * at a time against shared activity state: taskRunning, streamData, streamMessages and
 * streamEnded. Error lines go to streamErrorDataHandle with the request's model_id, and the
 * streamType of the request params picks how content is shown.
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
import kotlinx.coroutines.sync.withLock

internal class SendMusicStreamCallBack(
    private val activity: AIMusicActivity,
    private val data: AIMusicRandomParamsData
) : AIMusicRepository.MusicStreamCallBack {

    override fun onStreamLine(result: String, streamType: Int) {
        // Lines arriving after the activity is finishing or destroyed are dropped before any
        // coroutine starts.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.mutex.withLock {
                if (!isActive) {
                    return@withLock
                }

                val data = GsonUtils.fromJson<MsgStreamData>(result, MsgStreamData::class.java)

                // 检查转换结果是否为null，如果为null则直接返回，避免NPE
                if (data == null) {
                    activity.clearTaskRunning()
                    activity.createDialog?.updateRandomLoading(streamType, false)
                    return@withLock
                }

                // Any ret other than 1 is an error, including a null ret, which is reported as
                // code -1 (0 would be ignored by the handler and leave the task running).
                if (data.ret != 1) {
                    activity.createDialog?.updateRandomLoading(streamType, false)
                    val errorData = MessageData().apply {
                        errorCode = if (data.ret == null || data.ret != 1) data.ret ?: -1 else {
                            0
                        }
                        errorMsg = data.msg ?: ""
                    }
                    activity.streamErrorDataHandle(errorData, this@SendMusicStreamCallBack.data.aiLyric.model_id)
                    return@withLock
                }

                // Only a final line, with finish_reason stop or cancel, is kept as streamData for
                // later handling.
                if (data.finish_reason == "stop" || data.finish_reason == "cancel") {
                    activity.streamData = data
                }

                // Once the task is no longer running, any kept final data is handed to
                // handleStreamData and this line's content is not queued.
                if (!activity.taskRunning) {
                    activity.streamData?.let {
                        activity.handleStreamData(it, this@SendMusicStreamCallBack.data.streamType)
                    }
                    return@withLock
                }

                // Every non-empty content is queued in streamMessages; only the first one starts
                // showLocalStream, and streamEnded records that it has started.
                if (data.content.length > 0) {
                    activity.streamMessages.add(data.content)
                    if (!activity.streamEnded) {
                        activity.streamEnded = true
                        activity.showLocalStream(data.content, this@SendMusicStreamCallBack.data.streamType)
                    }
                } else if (activity.streamData != null && !activity.streamEnded) {
                    // An empty line, after a final one was kept and before any content was shown,
                    // finishes the stream directly.
                    activity.handleStreamData(activity.streamData!!, this@SendMusicStreamCallBack.data.streamType)
                }
            }
        }
    }

    override fun onStreamError(error: String, streamType: Int) {}
}
