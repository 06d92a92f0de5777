/*
 * Bottom-sheet callback for an AIPayInterceptBaseDialog: state changes are ignored, and every
 * slide may dismiss the dialog and hides the keyboard.
 */
package com.calnovio.mainapp.subscription.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class InterceptSheetCallback(private val dialog: AIPayInterceptBaseDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // An offset below 0.4, such as 0.3, dismisses the dialog; the keyboard is hidden whatever
        // the offset.
        if (slideOffset < 0.4f) {
            dialog.dismiss()
        }
        dialog.window?.apply {
            KeyboardUtils.hideSoftInput(this)
        }

    }
}
