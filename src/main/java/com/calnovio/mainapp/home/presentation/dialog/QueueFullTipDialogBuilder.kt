/*
 * Supplies the context and the styled content text that the queue-full tip dialog shows in its
 * text view.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import com.app.base.widget.dialog.BaseDialog2

//队列已满提示弹框
class QueueFullTipDialogBuilder(context: Context, val content: SpannableStringBuilder) :
    BaseDialog2(context) {
    private val onConfirm: () -> Unit = {}
}
