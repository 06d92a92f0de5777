/*
 * Dismisses the voice upload dialog whenever a slide takes the sheet's offset below 0.6; state
 * changes are ignored.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UploadVoiceSheetCallback(private val dialog: AIMusicUploadVoiceDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
    }

    override fun onSlide(view: View, slideOffset: Float) {
        // For example, 0.59 dismisses and 0.6 does not.
        if (slideOffset < 0.6f) {
            dialog.dismiss()
        }
    }
}
