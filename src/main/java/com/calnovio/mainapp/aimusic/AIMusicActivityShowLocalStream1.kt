package com.calnovio.mainapp.aimusic

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun AIMusicActivityShowLocalStream1(activity: AIMusicActivity, content: String, tempContentSize: Ref.IntRef, streamType: Int) {
    for (char in content) {
        if (activity.isTaskRunning) {
            if (!activity.isStreamEnded) {
                activity.isStreamEnded = true
            }
            tempContentSize.element += 1
            // 追加到临时内容
            if (activity.getStreamContent().isEmpty()) {
                // The loading state is turned off only before the first character of accumulated
                // content.
                activity.getCreateDialog()?.updateRandomLoading(streamType, false)
            }
            activity.setStreamContent(StringBuilder(activity.getStreamContent()).append(char.toString()).toString())
            // 更新临时内容流程
            activity.getCreateDialog()?.setContent(streamType, StringBuilder(activity.getStreamContent()).append(activity.getSeparator()).toString(), false)
            // 10 ms per character, so 50 characters take at least 0.5 s.
            delay(10)
            // 判断是否处理完毕
            if (tempContentSize.element == content.length) {
                if (activity.getStreamMessages().isNotEmpty()) {
                    activity.getStreamMessages().remove(content)
                }
                if (activity.getStreamMessages().isNotEmpty()) {
                    activity.showLocalStream(activity.getStreamMessages()[0], streamType)
                } else {
                    activity.isStreamEnded = false
                    val data = activity.getStreamData()
                    if (data != null) {
                        activity.handleStreamData(data, streamType)
                    }
                }
            }
        }
    }
}
