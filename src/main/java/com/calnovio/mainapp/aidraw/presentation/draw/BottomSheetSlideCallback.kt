/*
 * Relays the main bottom sheet's movement to the fragment and the live bus. The first slide past
 * 0.02 posts one behavior change, and bottomOffsetY serves as a latch that STATE_COLLAPSED resets
 * to zero. Every slide and each drag start hides the soft keyboard. Expanded and collapsed states
 * are posted on a named channel, and every state is then forwarded to the fragment.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus

class BottomSheetSlideCallback(val fragment: AIDrawBaseFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, offset: Float) {
        // Example: offsets 0.01 then 0.05 post once, at 0.05; later slides skip because
        // bottomOffsetY stays 0.05 until a collapse clears it.
        if (offset > 0.02f && fragment.bottomOffsetY == 0f) {
            AIDrawLiveBus.postBehaviorChange(1)
            fragment.bottomOffsetY = offset
        }
        if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
            KeyboardUtils.hideSoftInput(fragment.requireActivity())
        }
    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED,
                -> {
                AIDrawLiveBus.channel("receiver_ai_draw_behavior_change").postValue(state)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                AIDrawLiveBus.channel("receiver_ai_draw_behavior_change").postValue(state)
                fragment.bottomOffsetY = 0f
            }

            BottomSheetBehavior.STATE_DRAGGING -> {
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
            }
        }
        fragment.onBottomSheetStateChanged(state)
    }
}
