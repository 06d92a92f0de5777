/*
 * Carries the confirm callback that GuideAIGCDialog runs from its action view.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class GuideAIGCBuilder(
    context: Context,
): BaseDialog2(context) {
    var onConfirm: () -> Unit = {}
}
