/*
 * Configures the style dialog through its context by setting a callback that, when fired,
 * dismisses the activity's style dialog.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.aimusic.dialog.AIMusicDialogContext

internal class AIMusicActivityShowAIMusicStyleDialog1(
    val activity: AIMusicActivity
) : (AIMusicDialogContext) -> Unit {

    override fun invoke(aIMusicDialogContext: AIMusicDialogContext) {
        aIMusicDialogContext.callback = AIMusicActivityShowAIMusicStyleDialog1_1(this)
    }
}
