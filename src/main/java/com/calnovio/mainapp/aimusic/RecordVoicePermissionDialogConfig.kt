/*
 * Fills a MessageDialogBuilder for when recording cannot be used. It sets a title, a message
 * pointing to system permission settings, and a positive button wired to
 * OpenNotificationSettingsCallback.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.widget.dialog.MessageDialogBuilder

internal object RecordVoicePermissionDialogConfig : (MessageDialogBuilder) -> Unit {
    override fun invoke(builder: MessageDialogBuilder) {
        builder.title = "无法使用路音"
        builder.message = "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" "
        builder.setPositiveText("去开启")
        builder.positiveListener = OpenNotificationSettingsCallback(builder)
    }
}
