/*
 * Types one stream message into the create dialog, one character every 10 ms while the activity's
 * task runs. The activity's streamContent holds the shown text and streamMessages queues pending
 * messages. When the message finishes, it is dequeued and the next one is typed. If the queue is
 * empty, the buffered streamData goes to handleStreamData.
 */
package com.calnovio.mainapp.aimusic

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun AIMusicActivityShowLocalStream1(activity: AIMusicActivity, content: String, tempContentSize: Ref.IntRef, streamType: Int) {
    // If taskRunning turns false, the remaining characters are skipped and the completion step
    // never runs. Empty content does nothing.
    for (char in content) {
        if (activity.taskRunning) {
            if (!activity.streamEnded) {
                activity.streamEnded = true
            }
            tempContentSize.element += 1
            // 追加到临时内容
            if (activity.streamContent.isEmpty()) {
                activity.createDialog?.updateRandomLoading(streamType, false)
            }
            activity.streamContent = StringBuilder(activity.streamContent).append(char.toString()).toString()
            // 更新临时内容流程
            activity.createDialog?.setContent(streamType, StringBuilder(activity.streamContent).append(activity.separator).toString(), false)
            delay(10)
            // 判断是否处理完毕
            if (tempContentSize.element == content.length) {
                if (activity.streamMessages.isNotEmpty()) {
                    activity.streamMessages.remove(content)
                }
                if (activity.streamMessages.isNotEmpty()) {
                    activity.showLocalStream(activity.streamMessages[0], streamType)
                } else {
                    activity.streamEnded = false
                    val data = activity.streamData
                    if (data != null) {
                        activity.handleStreamData(data, streamType)
                    }
                }
            }
        }
    }
}
