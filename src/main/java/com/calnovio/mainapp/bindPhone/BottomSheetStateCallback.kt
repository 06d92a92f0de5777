/*
 * When the bottom sheet becomes hidden, dismisses the fragment's region dialog and sets the
 * behaviour back to collapsed; slide offsets are ignored.
 */
package com.calnovio.mainapp.bindPhone

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val fragment: BindTelephoneFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // Either field may be null, and then that call is skipped.
            fragment.regionDialog?.dismiss()
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
