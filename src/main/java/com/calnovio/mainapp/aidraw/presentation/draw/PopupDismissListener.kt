/*
 * When the popup closes without a choice, restores the button's state: type 2 if
 * buttonData.clicked is set, otherwise 1. If ButtonDialogCallback has already set the shared flag,
 * nothing is refreshed.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.PopupWindow
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import kotlin.jvm.internal.Ref

internal class PopupDismissListener(
    val clickedFlag: Ref.BooleanRef,
    val fragment: AIDrawBaseFragment,
    val buttonData: ButtonData,
    val position: Int,
    val message: DrawMessage
) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (!clickedFlag.element) {
            val type = if (buttonData.clicked) 2 else 1
            fragment.refreshButtonState(buttonData, position, message, type)
        }
    }
}
