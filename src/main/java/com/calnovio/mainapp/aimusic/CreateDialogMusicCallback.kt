/*
 * Passes the create dialog's submitted parameters unchanged to the activity's createMusic, which
 * starts generation.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.data.AIMusicCreateParamsData

/**
 * 创作弹窗提交音乐创作参数后，交给页面开始生成音乐。
 */
internal class CreateDialogMusicCallback(
    private val outer: ShowCreateDialog1,
) : (AIMusicCreateParamsData) -> Unit {
    override fun invoke(data: AIMusicCreateParamsData) =
        outer.activity.createMusic(data)
}
