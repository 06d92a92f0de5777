/*
 * Fills a MessageDialogBuilder with the record-permission notice and wires its positive button to
 * OpenSettingsAction on that same builder.
 */
package com.calnovio.mainapp.home.presentation.home

import com.app.base.widget.dialog.MessageDialogBuilder

/**
 * 录音权限提醒弹窗
 */
object VoicePermissionDialog : (MessageDialogBuilder) -> Unit {

    override fun invoke(builder: MessageDialogBuilder) {
        builder.setButtonText("无法使用语音")
        builder.setMessage("建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" ")
        builder.setPositiveText("去开启")
        builder.setPositiveListener(OpenSettingsAction(builder))
    }
}
