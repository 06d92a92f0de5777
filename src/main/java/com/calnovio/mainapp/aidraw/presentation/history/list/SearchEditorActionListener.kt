/*
 * Starts the fragment's search when the keyboard's search action fires and returns true to consume
 * it; any other action returns false, leaving it to the TextView's default handling.
 */
package com.calnovio.mainapp.aidraw.presentation.history.list

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener internal constructor(private val fragment: AIDrawHistorySearchFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.triggerSearch()
            return true
        }
        return false
    }
}
