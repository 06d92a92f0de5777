/*
 * Starts a search when the keyboard's search action fires. It uses the typed text, or the hint
 * when the box is empty.
 */
package com.calnovio.mainapp.home.presentation.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.calnovio.mainapp.main.R

internal class SearchEditorActionListener(private val fragment: SearchBaseFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 处理搜索事件
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val etSearchView = fragment.requireView().findViewById<EditText>(R.id.etSearch)
            // An empty box takes its hint text first, so the hint set from "search_content"
            // becomes the query. For example, hint "cats" searches "cats".
            if (etSearchView.text.toString().isEmpty()) {
                fragment.requireView().findViewById<EditText>(R.id.etSearch).setText(fragment.requireView().findViewById<EditText>(R.id.etSearch).hint.toString())
            }
            val content = fragment.requireView().findViewById<EditText>(R.id.etSearch).text.toString()
            fragment.doSearch(content)
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }
}
