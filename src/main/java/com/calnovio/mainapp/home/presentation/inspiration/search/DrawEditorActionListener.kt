/*
 * Handles the search key on the draw search page: empty input only shows a toast, otherwise the
 * keyword is set and then the draw fragment records it and reloads results.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.base.AppContext
import com.app.base.widget.dialog.ToastUtil
import kotlinx.android.synthetic.main.fragment_inspriation_draw_search.*

class DrawEditorActionListener(private val fragment: InspirationDrawSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppContext.getAppContext().checkNetwork(showWifiSetting = true)
            if (fragment.etSearch.text.toString().isEmpty()) {
                ToastUtil.show("请输入搜索内容")
                return false
            }

            fragment.performSearch(fragment.etSearch.text.toString())

            // Must follow performSearch, since it saves and loads whatever keyword holds.
            InspirationDrawSearchFragment.recordSearchAndRefresh(fragment)
        }

        return false
    }
}
