/*
 * Carries the onConfirm callback, empty by default, that AIPayFirstTipDialog runs when its OK
 * button is tapped.
 */
package com.calnovio.mainapp.subscription.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class AIAIPayFirstTipDialogBuilder (context: Context) : BaseDialog2(context) {
    var onConfirm: () -> Unit = { }
}
