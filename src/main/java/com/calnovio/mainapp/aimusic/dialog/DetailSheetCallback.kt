/*
 * Watches the detail dialog's bottom sheet and dismisses the dialog once the sheet slides below an
 * offset of 0.4. It hides the keyboard on every slide.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class DetailSheetCallback(private val dialog: AIMusicDetailDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Dragging the sheet down past the threshold closes the dialog
        if (slideOffset < 0.4f) {
            // Offset runs from 0 when collapsed to 1 when expanded. So 0.3 dismisses and 0.5 keeps
            // the dialog, and each further slide event below 0.4 calls dismiss again.
            dialog.dismiss()
        }
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
