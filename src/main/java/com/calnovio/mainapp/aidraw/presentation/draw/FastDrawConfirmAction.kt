/*
 * Confirm action that turns fast mode on and resends a button draw. It checks the fast switch and
 * stores fast_draw as true in stable storage, so the choice persists. It then calls sendBtnDraw
 * with the original button, group position, message and optional inpaint data.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.Switch
import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.data.InPaint
import com.calnovio.mainapp.main.R

internal class FastDrawConfirmAction(
    private val fragment: AIDrawBaseFragment,
    private val data: ButtonData,
    private val btnParentPos: Int,
    private val itemMsg: DrawMessage,
    private val inPaint: InPaint?
) : Function0<Unit> {
    override fun invoke() {
        val s = fragment.requireView().findViewById<Switch>(R.id.switcherDrawFast)
        s.isChecked = true
        AppContext.accessor.getStorageManager().stableStorage().putBoolean("fast_draw", true)
        fragment.sendBtnDraw(data, btnParentPos, itemMsg, inPaint)
    }
}
