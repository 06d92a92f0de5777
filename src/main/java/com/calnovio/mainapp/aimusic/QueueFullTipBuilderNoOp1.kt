/*
 * A configuration lambda for QueueFullTipDialogBuilder that leaves the builder exactly as it
 * receives it.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

internal object QueueFullTipBuilderNoOp1 : (QueueFullTipDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullTipDialogBuilder) {
    }
}
