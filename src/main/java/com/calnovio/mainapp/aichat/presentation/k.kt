/*
 * Reacts to drag and state changes of the input bottom sheet, using the fragment's inputZoomRatio
 * as state shared between the two callbacks.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import android.widget.EditText
import com.android.base.utils.android.views.setVisibleOrGone
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aichat.i.ChatLiveBus
import com.calnovio.mainapp.aichat.presentation.card.AIChatInputZoomCard
import com.calnovio.mainapp.main.R

class InputSheetCallback internal constructor(private val fragment: AIChatFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // An inputZoomRatio of 0 means no drag has been recorded since the last expansion. The
        // first slide offset below 0.96 is stored and the zoom card's text is copied into the main
        // input, and the non-zero ratio then blocks further copies until onStateChanged resets it.
        // For example, offsets 0.98 then 0.9 copy only at 0.9.
        if (slideOffset < 0.96f && fragment.inputZoomRatio == 0f) {
            fragment.inputZoomRatio = slideOffset
            val etInputMsg = fragment.view?.findViewById<EditText>(R.id.etInputMsg)
            etInputMsg?.run {
                val etDialogInputMsg =
                    fragment.requireView().findViewById<AIChatInputZoomCard>(R.id.cardInputZoom)
                        .findViewById<EditText>(
                            R.id.etInputDialogMsg
                        )
                setText(etDialogInputMsg?.text)
            }
        }
        // The soft keyboard is hidden on every slide callback, not only the first.
        if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
            KeyboardUtils.hideSoftInput(fragment.requireActivity())
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.inputZoomRatio = 0f
        }

        // The mask is visible only in the expanded state, and the same flag is posted on the bus
        // channel for other observers.
        val isShowBg = newState == BottomSheetBehavior.STATE_EXPANDED
        fragment.requireView().findViewById<View>(R.id.bgBehaviorMask)
            .setVisibleOrGone(isShowBg)

        ChatLiveBus.mutableLiveData<Any>("receiver_ai_chat_behavior_state_bg_mask")
            .postValue(isShowBg)
    }
}
