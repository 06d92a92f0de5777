/*
 * Handles the zoomed input sheet. Once the sheet slides below the fully expanded position, it
 * copies the zoom card's text back into the main prompt field. Every slide also hides the
 * keyboard, and every state is forwarded to the fragment.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calnovio.mainapp.aidraw.card.AIDrawInputZoomCard
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.main.R

class InputZoomSheetCallback(val fragment: AIDrawBaseFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, offset: Float) {
        // inputZoomOffset acts as a latch: the copy runs once per departure below 0.96, and
        // STATE_EXPANDED resets the latch to zero to allow the next copy.
        if (offset < 0.96f && fragment.inputZoomOffset == 0f) {
            fragment.inputZoomOffset = offset
            fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.let {
                val editText =
                    fragment.requireView().findViewById<AIDrawInputZoomCard>(R.id.cardZoomInput)!!.findViewById<EditText>(
                        R.id.etInputDialogMsg
                    )
                // Wrapping the text in SpannableStringBuilder keeps any spans of the zoom card's
                // text in the copied content.
                it.setText(SpannableStringBuilder(editText?.text))
            }
        }
        if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
            KeyboardUtils.hideSoftInput(fragment.requireActivity())
        }
    }

    override fun onStateChanged(bottomSheet: View, state: Int) {
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.inputZoomOffset = 0.0f
        }
        fragment.onBottomSheetStateChanged(state)
    }
}
