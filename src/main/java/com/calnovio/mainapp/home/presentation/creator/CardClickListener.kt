/*
 * Reacts to a tap on a creator card. It may first set a refresh flag in stable storage. It then
 * posts an item-click event, hands the card's ty to the main view model, and asks the fragment's
 * repository to open the card.
 */
package com.calnovio.mainapp.home.presentation.creator

import com.app.base.AppContext
import com.calnovio.lib.collect.CollectManager
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.util.Util

class CardClickListener(private val creatorFragment: CreatorFragment) : CreatorItemAdapter.OnItemClickListener {
    override fun onItemClick(pos: Int, data: CardData) {
        // The refresh flag is set only for creation types that Util.isCommonTag rejects. Special
        // types leave the stored value untouched.
        if (!Util.isCommonTag(CreatorFragment.getCreationType(creatorFragment))) {
            AppContext.getStorageManager()
                .stableStorage().putBoolean("key_creator_refresh", true)
        }
        CollectManager.DEFAULT_INDEX
        // For a card titled "Poster" the name entry becomes "create_Poster". Page and type are
        // fixed non-empty strings, so the map always holds three entries.
        val clickName = "create_" + data.title
        val clickType: String = "button"
        val currentPage = "applyPage"
        val map: MutableMap<String, String?> =
            HashMap()
        if (currentPage.isNotEmpty()) map["page"] = currentPage
        map["type"] = clickType
        if (clickName.isNotEmpty()) map["name"] = clickName
        AppEventBus.postItemClick(1)
        CreatorFragment.getMainViewModel(creatorFragment).sendCardClick(data.ty)
        creatorFragment.appRepository.openMyArticle(data)
    }
}
