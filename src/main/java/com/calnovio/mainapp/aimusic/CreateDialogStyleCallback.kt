/*
 * Ignores the Boolean it receives and always asks the activity to show the style dialog.
 */
package com.calnovio.mainapp.aimusic

/**
 * 创作弹窗中打开 AI 音乐风格弹窗。
 */
internal class CreateDialogStyleCallback(
    private val outer: ShowCreateDialog1,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) =
        outer.activity.showAIMusicStyleDialog()
}
