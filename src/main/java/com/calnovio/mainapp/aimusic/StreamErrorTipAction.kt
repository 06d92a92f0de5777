/*
 * Configures the queue-full tip dialog builder with nothing, leaving all its defaults.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

object StreamErrorTipAction : (QueueFullTipDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullTipDialogBuilder) {
    }
}
