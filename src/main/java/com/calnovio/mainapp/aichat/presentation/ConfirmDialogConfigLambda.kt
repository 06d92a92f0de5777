/*
 * Fills in the texts of a message dialog and attaches a positive-button handler that keeps the
 * same builder.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.widget.dialog.MessageDialogBuilder

internal object ConfirmDialogConfigLambda :
   (MessageDialogBuilder) -> Unit {
  override fun invoke(it: MessageDialogBuilder) {
    it.setButtonText("无法使用语音")
    it.message = "建议前往系统设置，\r\n在 \"权限管理\" 中打开 \"录音\" "
    it.setPositiveText("去开启")
    it.positiveListener = ConfirmDialogPositiveLambda(it)
  }
}
