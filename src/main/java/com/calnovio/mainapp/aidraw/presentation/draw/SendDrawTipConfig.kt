/*
 * Leaves the sendDraw queue-full tip dialog builder unchanged, because invoking it applies no
 * settings.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.home.presentation.dialog.QueueFullTipDialogBuilder

/**
 * AIDrawBaseFragment.sendDraw 的队列满时提供提示配置
 */
object SendDrawTipConfig : Function1<QueueFullTipDialogBuilder, Unit> {
    override fun invoke(builder: QueueFullTipDialogBuilder) {
        builder.apply {

        }
    }
}
