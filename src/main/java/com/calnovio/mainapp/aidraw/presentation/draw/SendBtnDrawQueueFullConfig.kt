/*
 * Sets up the queue-full dialog for the sendBtnDraw path; invoking it on a builder only assigns
 * the confirm action.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.calnovio.mainapp.home.presentation.dialog.QueueFullDialogBuilder

/**
 * AIDrawBaseFragment.sendBtnDraw 的队列满时提供弹窗按钮事件
 */
class SendBtnDrawQueueFullConfig(
    internal val parent: AIDrawBaseFragment.sendBtnDraw
): Function1<QueueFullDialogBuilder, Unit> {
    override fun invoke(builder: QueueFullDialogBuilder) {
        builder.apply {
            // The confirm handler is given this config so it can reach parent.
            this.onConfirm = SendBtnDrawConfirm(this@SendBtnDrawQueueFullConfig)
        }
    }
}
