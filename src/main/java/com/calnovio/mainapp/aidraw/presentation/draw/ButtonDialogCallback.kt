/*
 * Handles both choices of the change popup the same way. Each choice sets the shared click flag so
 * PopupDismissListener skips its own refresh. It then sets the button to state 4 and sends the
 * button draw for the message at that position.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.dialog.AIDrawChangePopup
import kotlin.jvm.internal.Ref

class ButtonDialogCallback(
    val clickedFlag: Ref.BooleanRef,
    val fragment: AIDrawBaseFragment,
    val buttonData: ButtonData,
    val position: Int,
    val message: DrawMessage
) : AIDrawChangePopup.ChangeCallback {
    override fun onStrongSelected() {
        clickedFlag.element = true
        fragment.refreshButtonState(buttonData, position, message, 4)
        fragment.sendBtnDraw(buttonData, position, message)
    }

    override fun onSoftSelected() {
        clickedFlag.element = true
        fragment.refreshButtonState(buttonData, position, message, 4)
        fragment.sendBtnDraw(buttonData, position, message)
    }
}
