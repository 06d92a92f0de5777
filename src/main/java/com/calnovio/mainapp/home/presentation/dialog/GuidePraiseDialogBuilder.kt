/*
 * Holds the opt-out flag and the confirm callback that GuidePraiseDialog reads; by default the
 * flag is off and the callback does nothing.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.content.Context
import com.app.base.widget.dialog.BaseDialog2

class GuidePraiseDialogBuilder(
    context: Context,
): BaseDialog2(context) {
    /**
     * 标记是否要「不再提示」功能
     */
    var showNotTip = false
    var onConfirm: () -> Unit = {}
}
