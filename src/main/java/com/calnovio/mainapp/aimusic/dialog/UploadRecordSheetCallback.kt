/*
 * Bottom-sheet callback for the record dialog: a slide below offset 0.6 stops recording and then
 * dismisses it; state changes are ignored.
 */
package com.calnovio.mainapp.aimusic.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UploadRecordSheetCallback(private val dialog: AIMusicUploadRecordDialog) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
    }

    override fun onSlide(view: View, slideOffset: Float) {
        if (slideOffset < 0.6f) {
            // Stopped first, while the dialog is still showing.
            dialog.stopRecording()
            dialog.dismiss()
        }
    }
}
