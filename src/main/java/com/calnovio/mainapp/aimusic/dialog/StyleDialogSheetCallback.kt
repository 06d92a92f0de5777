/*
 * Bottom-sheet callback that dismisses the style dialog once a slide takes it below offset 0.6,
 * and hides the soft keyboard on every slide.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class StyleDialogSheetCallback(private val dialog: AIMusicStyleDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
    }

    override fun onSlide(view: View, slideOffset: Float) {
        // Offset 1 is expanded, 0 collapsed and negative values are hiding, so 0.5 dismisses.
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }
        // Runs on every slide, dismissed or not.
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
