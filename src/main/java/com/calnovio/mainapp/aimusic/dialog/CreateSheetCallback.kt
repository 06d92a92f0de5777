/*
 * Hides the soft keyboard whenever the create dialog's bottom sheet slides. Unlike the other sheet
 * callbacks, it never dismisses the dialog.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class CreateSheetCallback(private val dialog: AIMusicCreateDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // If the dialog has no window, nothing is hidden.
        dialog.window?.let { KeyboardUtils.hideSoftInput(it) }
    }
}
