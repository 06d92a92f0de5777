/*
 * Handles search-history card events. Tapping an entry fills the search box, passes the entry to
 * the card's updateButtonData, and searches it via doSearch. Clearing removes the saved history
 * for the fragment's current model and empties the card.
 */
package com.calnovio.mainapp.home.presentation.search

import android.view.View
import android.widget.EditText
import cn.belnoro.android.l
import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.home.presentation.card.SearchRecordCard
import com.calnovio.mainapp.home.presentation.card.SearchRecordClickListener
import com.calnovio.mainapp.main.R

/**
 * 搜索记录点击监听
 */
internal class SearchRecordListener(private val fragment: SearchFragment) : SearchRecordClickListener {
    override fun onClick(data: ButtonData, view: View) {
        l.B0(data, view)
        val searchView = fragment.view?.findViewById<EditText>(R.id.etSearch)
        // Without a fragment view, the box update is skipped.
        searchView?.run {
            setText(data.button_name)
            setSelection(data.button_name.length)
        }

        // This lookup uses requireView, which throws when the fragment has no view.
        val searchHistory =
            fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord)

        searchHistory.updateButtonData(data)

        fragment.doSearch(data.button_name)
    }

    /**
     * Stores null under the current mode's history key, then empties the card, so old entries do
     * not return on the next onSearchViewReady.
     */
    override fun onClear() {
        val storage = AppContext.storageManager.stableStorage()
        // Same key rule as SearchFragment: model 1 means create history, and any other value means
        // assistant history.
        val cacheKey = if (fragment.model == 1) "search_record_create" else "search_record_assistant"
        storage.put(cacheKey, null)
        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).clearButtons()
    }
}
