/*
 * Bridges a SeekBar to AIChatCreativeDialog and CreativenessDialog. Every progress change updates
 * the dialog's creativity value and its tvCurrent label and colour. onValueChanged fires only when
 * dragging stops.
 */
package com.calnovio.mainapp.aichat.presentation.dialog

import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.calnovio.mainapp.main.R

class CreativenessSeekListener(private val dialog: AIChatCreativeDialog, private val creativenessDialog: CreativenessDialog) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Integer division runs first, giving steps of 0.1: progress 57 becomes 57/10 = 5, then
        // 5.0f/10 = 0.5.
        dialog.creativity = progress / 10 * 1.0f / 10
        dialog.findViewById<TextView>(R.id.tvCurrent)!!.text =
            if (dialog.creativity == 0f || dialog.creativity == 1f) {
                dialog.creativity.toInt().toString()
            } else {
                dialog.creativity.toString()
            }
        dialog.findViewById<TextView>(R.id.tvCurrent)!!.setTextColor(
            ColorUtils.getColor(
                if (dialog.creativity == 0f) {
                    R.color.font_f6
                } else {
                    R.color.font_f17
                }
            )
        )
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Reports only on release, so the callback receives one value per drag instead of one for
     * every progress step.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        creativenessDialog.onValueChanged?.invoke(dialog.creativity)
    }
}
