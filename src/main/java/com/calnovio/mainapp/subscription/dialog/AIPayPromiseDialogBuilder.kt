/*
 * Supplies context and style to AIPayPromiseDialog, plus the confirm callback it runs.
 */
package com.calnovio.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class AIPayPromiseDialogBuilder constructor(context: Context) : BaseDialog2(context) {
    var onConfirm: () -> Unit = {}
}
