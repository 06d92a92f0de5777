package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import com.app.base.widget.dialog.BaseDialog2

//队列已满引导弹框
class QueueFullDialogBuilder(context: Context, val content: SpannableStringBuilder) :
    BaseDialog2(context) {
    //点击确认
    var onConfirm: () -> Unit = {}

    //点击取消
    var onCancel: () -> Unit = {}
}
