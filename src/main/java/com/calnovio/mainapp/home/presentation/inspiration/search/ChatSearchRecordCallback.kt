/*
 * Reacts to the chat search history card: tapping a saved entry reruns it as a search, and
 * clearing wipes the stored history and the card's buttons.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import android.view.View
import android.widget.EditText
import cn.belnoro.android.trackClick
import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.home.presentation.card.SearchRecordCard
import com.calnovio.mainapp.home.presentation.card.SearchRecordClickListener
import com.calnovio.mainapp.main.R

class ChatSearchRecordCallback(private val fragment: InspirationChatSearchFragment) : SearchRecordClickListener {
    override fun onClick(
        buttonData: ButtonData,
        view: View,
    ) {
        buttonData.trackClick(view)
        val hasNetwork = (AppContext.getAppContext().checkNetwork(showWifiSetting = true))
        // Without a network nothing else happens, so the field, card and search stay as they were.
        if (!hasNetwork) return



        fragment.view?.findViewById<EditText>(R.id.etSearch)?.let {
            it.setText(buttonData.button_name)
            // The cursor goes after the inserted name, e.g. index 4 for a four-character name.
            it.setSelection(buttonData.button_name.length)
        }

        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).updateButtonData(buttonData)

        fragment.performSearch(buttonData.button_name)

        InspirationChatSearchFragment.saveSearchRecord(fragment)
    }

    override fun onClear() {
        // Writing null under this key removes the saved history so the next read finds nothing.
        AppContext.storageManager.stableStorage().put(
            "search_record_inspiration_chat",
            null
        )
        fragment.requireView().findViewById<SearchRecordCard>(R.id.cardSearchRecord).clearButtons()
    }
}
