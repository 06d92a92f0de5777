package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.Switch
import com.app.base.AppContext
import com.calnovio.mainapp.main.R

/**
 * Confirm button of the queue-full dialog for a result button: turns the fast-draw switch on,
 * stores "fast_draw" and sends the same button again.
 */
class SendBtnDrawConfirm(private val config: SendBtnDrawQueueFullConfig) : () -> Unit {
    override fun invoke() {
        val parent = config.parent
        parent.fragment.view?.findViewById<Switch>(R.id.switcherDrawFast)?.isChecked = true
        AppContext.accessor.storageManager.stableStorage().putBoolean("fast_draw", true)
        parent.fragment.sendBtnDraw(parent.data, parent.btnParentPos, parent.itemMsg, parent.inPaint)
    }
}
