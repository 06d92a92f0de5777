/*
 * Carries the context and the buy-button callback into LearningUnlockDialog, and onConfirm
 * defaults to a no-op.
 */
package com.calnovio.mainapp.home.presentation.learning.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class LearningUnlockBuilder(context: Context) : BaseDialog2(context) {
    var onConfirm: () -> Unit = {}
}
