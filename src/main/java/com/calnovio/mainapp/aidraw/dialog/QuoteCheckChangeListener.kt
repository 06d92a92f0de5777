/*
 * Keeps at least one of the three quote checkboxes of an AIDrawImgQuoteDialog ticked. Each mode
 * watches a pair of the other boxes. When the changed box turns off while that pair is already
 * off, a toast is shown and one box is forced back on: cbQuoteRole for mode 0, cbQuoteStyle for 1
 * and cbQuoteAll for 2.
 */
package com.calnovio.mainapp.aidraw.dialog

import android.widget.CheckBox
import android.widget.CompoundButton
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R

/**
 * 保证引用内容的勾选框至少勾选一个
 */
class QuoteCheckChangeListener(private val mode: Int, private val dialog: Any, private val extra: Any) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Modes other than 0, 1 and 2 do nothing. Each branch casts dialog, which throws if it is
        // not an AIDrawImgQuoteDialog, and the !! lookups throw if a checkbox id is missing.
        when (mode) {
            0 -> {
                val dlg = dialog as AIDrawImgQuoteDialog
                val cbAll = dlg.findViewById<CheckBox>(R.id.cbQuoteAll)!!
                val cbStyle = dlg.findViewById<CheckBox>(R.id.cbQuoteStyle)!!
                // Example: with cbQuoteAll and cbQuoteStyle off, an uncheck (checked = false)
                // shows the toast and sets cbQuoteRole on. That fires this listener again with
                // checked = true, so the condition fails and the cycle stops.
                if (!cbAll.isChecked && !cbStyle.isChecked && !checked) {
                    ToastUtil.show("至少选择一种引用的图片内容")
                    val cbRole = dlg.findViewById<CheckBox>(R.id.cbQuoteRole)!!
                    cbRole.isChecked = true
                }
            }

            1 -> {
                val dlg = dialog as AIDrawImgQuoteDialog
                val cbAll = dlg.findViewById<CheckBox>(R.id.cbQuoteAll)!!
                val cbRole = dlg.findViewById<CheckBox>(R.id.cbQuoteRole)!!
                if (!cbAll.isChecked && !cbRole.isChecked && !checked) {
                    ToastUtil.show("至少选择一种引用的图片内容")
                    val cbStyle = dlg.findViewById<CheckBox>(R.id.cbQuoteStyle)!!
                    cbStyle.isChecked = true
                }
            }

            2 -> {
                val dlg = dialog as AIDrawImgQuoteDialog
                val cbRole = dlg.findViewById<CheckBox>(R.id.cbQuoteRole)!!
                val cbStyle = dlg.findViewById<CheckBox>(R.id.cbQuoteStyle)!!
                if (!cbRole.isChecked && !cbStyle.isChecked && !checked) {
                    ToastUtil.show("至少选择一种引用的图片内容")
                    val cbAll = dlg.findViewById<CheckBox>(R.id.cbQuoteAll)!!
                    cbAll.isChecked = true
                }
            }
        }
    }
}
