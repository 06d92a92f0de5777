/*
 * Types out a local string into the create dialog, one character every 10 ms, with blankText
 * appended after the visible text. It stops as soon as the activity's task stops running. When the
 * last character is shown, this chunk is removed from streamChunks and the next chunk plays, or
 * the stored stream result is handled.
 */
package com.calnovio.mainapp.aimusic

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * 逐字输出本地文字，模拟流式效果
 */
internal suspend fun AIMusicNewActivity.playLocalStream(
    content: String,
    tempContentSize: Ref.IntRef,
    streamType: Int,
) {
    for (ch in content.toCharArray()) {
        // 任务已停止时结束输出
        if (!isTaskRunning) {
            return
        }
        if (!streamFinished) {
            // Marks output as in progress. It is set back to false only after no chunks remain.
            streamFinished = true
        }
        tempContentSize.element += 1
        // 首次更新加载中状态
        if (streamContent.isEmpty()) {
            createDialog?.updateRandomLoading(streamType, false)
        }
        streamContent = StringBuilder(streamContent).append(ch).toString()
        createDialog?.setContent(
            streamType,
                StringBuilder(
                    streamContent
                ).append(
                    blankText
                ).toString(),
            false
        )
        delay(10L)
        // The counter comes from the caller. If it starts at 0, this fires after the 5th character
        // of "hello".
        if (tempContentSize.element == content.length) {
            if (streamChunks.isNotEmpty()) {
                streamChunks.remove(content)
            }
            if (streamChunks.isNotEmpty()) {
                showLocalStream(streamChunks[0], streamType)
            } else {
                streamFinished = false
                streamData?.let {
                    handleStreamResult(
                        it,
                        streamType
                    )
                }
            }
        }
    }
}
