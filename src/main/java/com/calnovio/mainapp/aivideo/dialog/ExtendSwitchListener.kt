/*
 * Recolors one label of an AIVideoExtendDialog to match a switch: black when checked, font_f19
 * otherwise.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.widget.CompoundButton
import android.widget.TextView
import cn.belnoro.android.l
import com.calnovio.mainapp.main.R

class ExtendSwitchListener(
    private val mode: Int,
    private val owner: Any,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Mode 0 targets the loop label, 1 the heighten-prompt label, and any other mode does
        // nothing; owner must be an AIVideoExtendDialog or the cast throws.
        when (mode) {
            0 -> {
                (owner as AIVideoExtendDialog).findViewById<TextView>(R.id.tvLoopVideoExtend)!!.setTextColor(l.Z(owner.context, if (isChecked) R.color.black else R.color.font_f19))
            }
            1 -> {
                (owner as AIVideoExtendDialog).findViewById<TextView>(R.id.tvHeightenPromptVideoExtend)!!.setTextColor(l.Z(owner.context, if (isChecked) R.color.black else R.color.font_f19))
            }
        }
    }
}
