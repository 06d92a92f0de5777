/*
 * Dismisses the share dialog once its bottom sheet slides below an offset of 0.6, and hides the
 * keyboard on every slide.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ShareSheetCallback(private val dialog: AIMusicShareDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offset is 1 when expanded and 0 when collapsed, so 0.5 dismisses and 0.7 keeps the sheet
        // open.
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
