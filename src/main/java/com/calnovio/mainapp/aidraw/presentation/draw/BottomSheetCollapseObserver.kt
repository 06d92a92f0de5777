/*
 * Hides the prompt-selected bottom sheet whenever the observed LiveData emits, ignoring the
 * emitted value; nothing happens while that sheet is null.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetCollapseObserver<T>(val fragment: AIDrawBaseFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        fragment.promptSelectedSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
