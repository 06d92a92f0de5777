package com.calnovio.mainapp.home.presentation.search

import com.calnovio.mainapp.aichat.data.AIChatBundleData
import com.calnovio.mainapp.aichat.data.AssistantData
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.home.presentation.card.HomeAssistantCardClickListener
import com.calnovio.mainapp.report.click.SearchClickReporter

/**
 * 卡片点击事件回调
 */
internal class SearchAssistantCardListener(private val fragment: SearchFragment) : HomeAssistantCardClickListener {
    /**
     * Goes to the bottom tab that holds the create and assistant pages (HomeActivity tab 0). The
     * switch happens only when hosted in HomeActivity; anywhere else this does nothing.
     */
    override fun onMoreClick() {
        if (fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).selectTab(0)
        }
    }

    override fun onCardClick(data: CardData) {
        val config = AIChatBundleData(
            fromTy = data.ty,
            fromTitle = data.title,
            assistant = AssistantData(data.title, data.thumbUrl, data.desc),
        )
        // Opens the chat, then records the card click and reports code 0 for an assistant card.
        fragment.mainNavigator.openAiChat(config)
        fragment.mainViewModel.sendCardClick(data.ty)
        SearchClickReporter.onCardClick(0)
    }
}
