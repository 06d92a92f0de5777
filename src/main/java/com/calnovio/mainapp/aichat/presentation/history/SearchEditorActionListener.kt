/*
 * Starts the fragment's search when the keyboard's search action is pressed and consumes that
 * action; other editor actions return false so default handling applies.
 */
package com.calnovio.mainapp.aichat.presentation.history

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
class SearchEditorActionListener(private val fragment: AIChatHistorySearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.triggerSearch()
            return true
        }
        return false
    }
}
