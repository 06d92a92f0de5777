/*
 * Runs a search from a hot-search button. The button name goes into the search box with the cursor
 * at its end, then goes to doSearch.
 */
package com.calnovio.mainapp.home.presentation.search

import android.view.View
import android.widget.EditText
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.home.presentation.card.SearchHotClickListener
import com.calnovio.mainapp.main.R

internal class SearchButtonListener(private val fragment: SearchFragment) : SearchHotClickListener {
    override fun onClick(data: ButtonData, view: View) {
        val searchView = fragment.view?.findViewById<EditText>(R.id.etSearch)
        // With no fragment view, the box is left alone, but the search still runs.
        searchView?.run {
            setText(data.button_name)
            setSelection(data.button_name.length)
        }
        fragment.doSearch(data.button_name)
    }
}
