/*
 * Dismisses the unlock dialog when the sheet slides below offset 0.4 and hides the soft keyboard
 * on every slide event, while state changes are ignored.
 */
package com.calnovio.mainapp.home.presentation.learning.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UnlockSheetCallback(private val dialog: LearningUnlockDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {

    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        // In BottomSheetBehavior, 1 is expanded and 0 is collapsed. A drag from 1.0 to 0.35
        // dismisses the dialog, and a stop at 0.5 does not.
        if (slideOffset < 0.4f) {
            dialog.dismiss()
        }
        val window = dialog.window
        window?.let { KeyboardUtils.hideSoftInput(it) }
    }

}
