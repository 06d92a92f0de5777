/*
 * Tracks the root view's height across layout passes to infer when the soft keyboard is open. The
 * prompt tip card is shown only when the keyboard is closed and the input field is empty.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import android.view.View
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.aidraw.card.prompt.AIDrawPromptTipCard
import com.calnovio.mainapp.aidraw.inputtag.TagSelectionEditText
import com.calnovio.mainapp.main.R

class FragmentLayoutChangeListener(val fragment: AIDrawBaseFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The first layout only records the baseline height, so no visibility change happens on
        // that pass.
        if (fragment.rootLayoutBottom == 0) {
            fragment.rootLayoutBottom = view.height
            return
        }
        // Example: a baseline of 2000 and a current height of 1500 give an offset of 500, so the
        // keyboard counts as shown.
        val offset = fragment.rootLayoutBottom - view.height
        // a height drop of more than 200px is treated as the soft keyboard being shown
        val firstKeyboard = offset > 200
        val cardPromptTip = fragment.view?.findViewById<AIDrawPromptTipCard>(R.id.cardPromptTip)
        cardPromptTip?.run {
            setVisibleOrGone(!(firstKeyboard || !fragment.view?.findViewById<TagSelectionEditText>(R.id.etInputMsg)?.text.isNullOrEmpty()))
        }
        // The baseline stays fixed while the keyboard is up, so a height shrunk by the keyboard
        // never replaces the full height.
        if (!firstKeyboard) {
            fragment.rootLayoutBottom = view.height
        }
    }
}
