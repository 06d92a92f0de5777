/*
 * Handles the keyboard's search action on the chat search page: an empty query shows a toast,
 * otherwise the text goes to the fragment's performSearch and then saveSearchRecord.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R

class ChatEditorActionListener(private val fragment: InspirationChatSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (fragment.requireView().findViewById<EditText>(R.id.etSearch).text.toString().isEmpty()) {
                ToastUtil.show("请输入搜索内容")
                return false
            }

            fragment.performSearch(fragment.requireView().findViewById<EditText>(R.id.etSearch).text.toString())

            InspirationChatSearchFragment.saveSearchRecord(fragment)
        }

        // Returning false, even after a search, leaves the action unconsumed so the default editor
        // handling still runs.
        return false
    }
}
