package com.calnovio.mainapp.aichat.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

/**
 * 输入弹窗
 */
class InputDialog(context: Context) : BaseDialog2(context) {
    /** 输入框默认文本 */
    var text: String? = ""
    /** 确认按钮回调 */
    var onConfirm: ((text: String) -> Unit)? = null
}
