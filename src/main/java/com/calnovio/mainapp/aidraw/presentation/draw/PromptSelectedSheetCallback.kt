/*
 * Reacts to state changes of the selected-prompts sheet. Dragging, expanded and collapsed states
 * are posted on its live-bus channel. The selected-count label shows a down arrow when the sheet
 * is collapsed and an up arrow when it is hidden. Every state is then forwarded to the fragment.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.widget.TextView
import com.android.base.utils.android.views.setRightDrawableRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.f.AIDrawLiveBus
import com.calnovio.mainapp.main.R
import android.view.View

class PromptSelectedSheetCallback(val fragment: AIDrawBaseFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED,
            -> AIDrawLiveBus.channel("ai_draw_prompt_selected_behavior_change").postValue(state)

            // A collapse posts the state and also restyles the label with the blue color resource
            // and a down arrow.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                AIDrawLiveBus.channel("ai_draw_prompt_selected_behavior_change").postValue(state)
                fragment.view?.findViewById<TextView>(R.id.tvPromptSelectedNum)
                    ?.let {
                        it.setTextColor(cn.belnoro.android.l.a0(it, R.color.common_blue))
                        it.setRightDrawableRes(R.drawable.app_base_ic_arrow_down_app_main)
                    }
            }

            // When hidden, the label changes only if at least one prompt is selected. With zero
            // selections it keeps the look PromptTagObserver gives it: font_f5 color and no arrow.
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.view?.findViewById<TextView>(R.id.tvPromptSelectedNum)
                    ?.let {
                        if (fragment.selectedPromptCount > 0) {
                            it.setTextColor(cn.belnoro.android.l.a0(it, R.color.font_f5))
                            it.setRightDrawableRes(R.drawable.app_base_ic_arrow_up)
                        }
                    }
            }
        }
        fragment.onBottomSheetStateChanged(state)
    }
}
