/*
 * Recolors one label on AIVideoFragment when a switch toggles. kind picks the label and obj must
 * be that fragment. A checked switch gives black text; an unchecked one gives font_f19.
 */
package com.calnovio.mainapp.aivideo.presentation

import android.widget.CompoundButton
import android.widget.TextView
import cn.belnoro.android.l
import com.calnovio.mainapp.main.R

class SwitchTextColorListener(@JvmField val kind: Int, @JvmField val obj: Any) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // requireView throws IllegalStateException when the fragment has no view, so this
                // must only fire while the view exists; a non-AIVideoFragment obj throws
                // ClassCastException.
                val view = (obj as AIVideoFragment).requireView()
                    .findViewById<TextView>(R.id.tvLoopVideoList)
                view.setTextColor(
                    l.Z(
                        (obj as AIVideoFragment).requireContext(),
                        if (isChecked) {
                            R.color.black
                        } else {
                            R.color.font_f19
                        }
                    )
                )
            }
            1 -> {
                val view = (obj as AIVideoFragment).requireView()
                    .findViewById<TextView>(R.id.tvHeightenPromptVideoList)
                view.setTextColor(
                    l.Z(
                        (obj as AIVideoFragment).requireContext(),
                        if (isChecked) {
                            R.color.black
                        } else {
                            R.color.font_f19
                        }
                    )
                )
            }
            else -> throw NullPointerException()
        }
    }
}
