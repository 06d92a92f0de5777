/*
 * Bottom sheet callback that dismisses the dialog when it is dragged down and hides the keyboard
 * on each slide.
 */
package com.calnovio.mainapp.home.presentation.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeAssembleSheetCallback internal constructor(private val dialog: HomeAssembleDialog):BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
    }

    override fun onSlide(view: View, slideOffset: Float) {
        // slideOffset is 0 when collapsed and 1 when expanded, so 0.3, or any negative offset,
        // dismisses.
        if (slideOffset < 0.4f) {
            dialog.dismiss()
        }
        dialog.window?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }
}
