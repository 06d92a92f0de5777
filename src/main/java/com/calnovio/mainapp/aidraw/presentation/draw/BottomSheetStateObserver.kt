/*
 * Syncs the params sheet to the posted Int state: a differing state is applied to the sheet, while
 * a repeated STATE_EXPANDED is re-posted as a behavior change instead.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus

internal class BottomSheetStateObserver<T>(val fragment: AIDrawBaseFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        val state = t as Int?
        if (fragment.paramsSheet?.state != state) {
            // state!! requires a non-null emission whenever the states differ.
            fragment.paramsSheet?.setState(state!!)
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            AIDrawLiveBus.postBehaviorChange(state)
        }
    }
}
