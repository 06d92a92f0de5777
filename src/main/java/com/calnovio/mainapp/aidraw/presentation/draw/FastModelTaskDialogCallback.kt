/*
 * Configures a confirmation dialog for a generation that needs fast mode. Its positive button does
 * the same work as FastDrawConfirmAction: it checks the fast switch, saves fast_draw as true and
 * resends the button draw with the same arguments.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.Switch
import com.app.base.AppContext
import com.app.base.widget.dialog.MessageDialogBuilder
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.aidraw.data.DrawMessage
import com.calnovio.mainapp.aidraw.data.InPaint
import com.calnovio.mainapp.main.R

internal class FastModelTaskDialogCallback(
    private val fragment: AIDrawBaseFragment,
    private val data: ButtonData,
    private val btnParentPos: Int,
    private val itemMsg: DrawMessage,
    private val inPaint: InPaint?
) : Function1<MessageDialogBuilder, Unit> {
    override fun invoke(builder: MessageDialogBuilder) {
        builder.title = "提示"
        builder.message = "此次生成需要在“快速模式”下进行，确定打开“快速模式”开关并进行生成吗？"
        // This runs only on the positive button, so if the user does not confirm, the switch, the
        // stored flag and the draw stay unchanged.
        builder.positiveListener = {
            val s = fragment.requireView().findViewById<Switch>(R.id.switcherDrawFast)
            s.isChecked = true
            AppContext.accessor.getStorageManager().stableStorage().putBoolean("fast_draw", true)
            fragment.sendBtnDraw(data, btnParentPos, itemMsg, inPaint)
        }
    }
}
