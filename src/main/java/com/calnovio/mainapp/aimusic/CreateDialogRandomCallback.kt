/*
 * Routes the create dialog's random-parameter request to the activity.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicRandomParamsData

/**
 * 创作弹窗的随机参数回调：streamType 为 1 时打开音乐卡片，否则发送音乐文字流。
 */
internal class CreateDialogRandomCallback(
    private val outer: ShowCreateDialog1,
) : (AIMusicRandomParamsData) -> Unit {
    override fun invoke(data: AIMusicRandomParamsData) {
        // Only streamType 1 opens the music card. Any other value, including 0, sends the data as
        // a text stream.
        if (data.streamType == 1) {
            outer.activity.openMusicCard()
        } else {
            outer.activity.sendMusicStream(data)
        }
    }
}
