/*
 * Fills a message dialog builder for when recording cannot be used, pointing the user to the
 * system permission settings. The positive button runs OpenNotificationSettingsCallback with the
 * same builder.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.widget.dialog.MessageDialogBuilder

object RecordPermissionDialogBuilder : Function1<MessageDialogBuilder, Unit>{
    override fun invoke(builder: MessageDialogBuilder) {
        builder.apply {
            title = "无法使用路音"
            message = "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" "
            positiveText = "去开启"
            positiveListener = OpenNotificationSettingsCallback(builder)
        }
    }
}
