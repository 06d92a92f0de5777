package com.calnovio.mainapp.aichat.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

/**
 * 删除确认弹窗
 */
class ConfirmDeleteDialog(context: Context) : BaseDialog2(context) {
    /** 弹窗正文 */
    var message: String = "确定删除当前对话吗？"
    
    /** 确认按钮回调 */
    var onConfirm: (() -> Unit)? = null
}
