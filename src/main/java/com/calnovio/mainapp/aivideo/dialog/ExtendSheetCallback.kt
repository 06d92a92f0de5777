/*
 * Hides the soft keyboard of an AIVideoExtendDialog while its bottom sheet is dragged; state
 * changes are ignored.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.main.R

class ExtendSheetCallback(
    private val dialog: AIVideoExtendDialog,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // 下滑到 0.6 以下时收起输入框的键盘
        if (slideOffset < 0.6f)
            KeyboardUtils.hideSoftInput(dialog.findViewById<EditText>(R.id.etInputMsgVideoExtend)!!)
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }

}
