/*
 * A builder configuration that changes nothing, so the queue-full tip dialog keeps its builder
 * defaults. One shared instance serves every use.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder
import kotlin.jvm.internal.Lambda

internal object QueueFullTipEmpty3 : Lambda<Unit>(1), (QueueFullTipDialogBuilder) -> Unit {
    override fun invoke(builder: QueueFullTipDialogBuilder) {
        // empty
    }
}
