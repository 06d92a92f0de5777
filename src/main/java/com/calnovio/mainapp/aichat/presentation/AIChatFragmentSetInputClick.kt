/*
 * Handles a tap on the input area by hiding the placeholder text, showing the editable message
 * field and opening the soft keyboard, unless the voice card is showing.
 */
package com.calnovio.mainapp.aichat.presentation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.aichat.presentation.card.AIChatVoiceCard
import com.calnovio.mainapp.main.R

class AIChatFragmentSetInputClick(
    private val fragment: AIChatFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // requireView throws if the fragment has no view. Each lookup below repeats findViewById
        // on that view.
        val card = fragment.requireView().findViewById<AIChatVoiceCard>(R.id.cardVoice)
        // While the voice card is visible, taps leave the input area untouched.
        if (card.isVisible()) return
        val tvInputDefault = fragment.requireView().findViewById<TextView>(R.id.tvInputDefault)
        tvInputDefault.setGone()
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setVisible()
        // The field is made focusable before showSoftInput, so it can take focus for the keyboard.
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).isFocusable=true
        KeyboardUtils.showSoftInput(fragment.requireView().findViewById<EditText>(R.id.etInputMsg))
    }
}
