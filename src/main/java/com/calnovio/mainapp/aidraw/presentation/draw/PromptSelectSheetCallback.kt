/*
 * Posts the prompt-select sheet's dragging and collapsed states on its live-bus channel, ignores
 * slide offsets, and forwards every state change to the fragment.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus

class PromptSelectSheetCallback (val fragment: AIDrawBaseFragment) : BottomSheetBehavior.BottomSheetCallback(){
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_COLLAPSED,
                -> AIDrawLiveBus.channel("ai_draw_prompt_select_behavior_change").postValue(state)
        }
        fragment.onBottomSheetStateChanged(state)
    }
}
