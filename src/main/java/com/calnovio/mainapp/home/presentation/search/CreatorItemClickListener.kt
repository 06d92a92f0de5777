/*
 * Handles a creator item click. It sets "key_creator_refresh" in stable storage, reports code 1 as
 * other create-card clicks do, sends the card's ty to the main view model, and opens the card's
 * article page.
 */
package com.calnovio.mainapp.home.presentation.search

import com.app.base.AppContext
import com.calnovio.lib.collect.CollectConfig
import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.home.presentation.creator.CreatorItemAdapter
import com.calnovio.mainapp.report.click.SearchClickReporter

/**
 * 卡片点击事件回调
 */
internal class CreatorItemClickListener(private val fragment: SearchBaseFragment) : CreatorItemAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, mData: CardData) {
        AppContext.storageManager.stableStorage().putBoolean("key_creator_refresh", true)
        // 按钮点击埋点参数
        val params = HashMap<String, Any>()
        params["page"] = "applyPage"
        params["type"] = "button"
        // The tracking name prefixes the card title, so a title "Poster" gives "create_Poster".
        params["name"] = "create_" + mData.title
        val collectMode = CollectConfig.REPORT_MODE
        fragment.run {
            SearchClickReporter.onCardClick(1)
            fragment.mainViewModel.sendCardClick(mData.ty)
            mainNavigator.openMyArticle(mData)
        }
    }
}
