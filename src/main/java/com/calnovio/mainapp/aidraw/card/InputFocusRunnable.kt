/*
 * Delayed step posted by AIDrawInputZoomCard: it focuses the message field, makes it focusable by
 * touch and opens the soft keyboard. It then calls setInput, so the watcher is attached only after
 * the initial text is in place.
 */
package com.calnovio.mainapp.aidraw.card

import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.calnovio.mainapp.main.R

class InputFocusRunnable(private val text: EditText, private val card: AIDrawInputZoomCard, private val data: Any) :
    Runnable {
    override fun run() {
        text.requestFocus()
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        KeyboardUtils.showSoftInput(text.findViewById<EditText>(R.id.etInputDialogMsg))
        card.setInput()
    }
}
