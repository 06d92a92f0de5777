/*
 * Reacts to the draw search history card: a tapped entry becomes the query and reruns the full
 * search path, while clearing removes the stored history and the card's buttons.
 */
package com.calnovio.mainapp.home.presentation.inspiration.search

import android.view.View
import cn.belnoro.android.trackClick
import com.app.base.AppContext
import com.calnovio.mainapp.aidraw.data.ButtonData
import com.calnovio.mainapp.home.presentation.card.SearchRecordClickListener
import kotlinx.android.synthetic.main.fragment_inspriation_draw_search.*

class DrawSearchRecordCallback(private val fragment: InspirationDrawSearchFragment) : SearchRecordClickListener {
    override fun onClick(
        buttonData: ButtonData,
        view: View,
    ) {
        buttonData.trackClick(view)
        val hasNetwork = (AppContext.getAppContext().checkNetwork(showWifiSetting = true))
        // With no network the tap ends here after tracking, so the query and history stay
        // unchanged.
        if (!hasNetwork) return


        fragment.etSearch?.let {
            it.setText(buttonData.button_name)
            it.setSelection(buttonData.button_name.length)
        }

        fragment.cardSearchRecord.updateButtonData(buttonData)

        fragment.performSearch(buttonData.button_name)

        // Runs after performSearch because it saves and loads the keyword just set.
        InspirationDrawSearchFragment.recordSearchAndRefresh(fragment)

    }

    override fun onClear() {
        AppContext.storageManager.stableStorage().put(
            "search_record_inspiration_draw",
            null
        )
        fragment.cardSearchRecord.clearButtons()
    }
}
