/*
 * Sets the confirm action of the queue-full dialog for the sendDraw path. Confirming turns on the
 * fast-draw switch, saves "fast_draw" as true in stable storage, and then sends again through
 * onSendClick.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.Switch
import com.app.base.AppContext
import com.calnovio.mainapp.home.presentation.dialog.QueueFullDialogBuilder
import com.calnovio.mainapp.main.R

/**
 * AIDrawBaseFragment.sendDraw 的队列满时提供弹窗按钮事件
 */
class SendDrawQueueFullConfig(
    private val parent: AIDrawBaseFragment.SendDraw
): Function1<QueueFullDialogBuilder, Unit> {
    override fun invoke(builder: QueueFullDialogBuilder) {
        builder.apply {
            this.onConfirm = {
                parent.fragment.requireView().findViewById<Switch>(R.id.switcherDrawFast).isChecked = true
                AppContext.accessor.storageManager.stableStorage().putBoolean("fast_draw", true)
                parent.fragment.onSendClick()
            }
        }
    }
}
