/*
 * Closes an AIVideoShareDialog when its sheet is dragged down, and hides the keyboard on every
 * slide.
 */
package com.calnovio.mainapp.aivideo.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShareSheetCallback(
    private val dialog: AIVideoShareDialog,
) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {

        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // 下滑到 0.6 以下时关闭弹窗
            if (slideOffset < 0.6f)
                dialog.dismiss()
            dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
        }
}
