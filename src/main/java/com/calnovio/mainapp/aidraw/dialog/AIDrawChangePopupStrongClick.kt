/*
 * Click handler that reports the strong choice to the popup's callback, if one is set, then
 * dismisses the popup.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.view.View

internal class AIDrawChangePopupStrongClick(
    private val popup: AIDrawChangePopup
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        popup.callback?.onStrongSelected()
        popup.dismiss()
    }
}
