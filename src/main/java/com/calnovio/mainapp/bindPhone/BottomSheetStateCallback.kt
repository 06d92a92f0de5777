package com.calnovio.mainapp.bindPhone

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val fragment: BindTelephoneFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Either getter may return null, and then that call is skipped.
            BindTelephoneFragment.getRegionDialog(fragment)?.dismiss()
            // A hidden sheet closes the dialog and is set back to collapsed rather than left
            // hidden.
            BindTelephoneFragment.getBottomSheetBehavior(fragment)?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
