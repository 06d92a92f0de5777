/*
 * Dismisses the more dialog once its bottom sheet slides below an offset of 0.6, and hides the
 * keyboard on every slide.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class MoreSheetCallback(private val dialog: AIMusicMoreDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // This threshold is higher than the detail sheet's 0.4, so a shorter drag closes it: 0.5
        // dismisses, 0.7 does not.
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
