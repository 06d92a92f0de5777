/*
 * Builder action for QueueFullTipDialogBuilder that leaves every builder setting unchanged.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

internal object StreamErrorDataHandleTipAction : (QueueFullTipDialogBuilder) -> Unit {

    override fun invoke(builder: QueueFullTipDialogBuilder) = Unit
}
