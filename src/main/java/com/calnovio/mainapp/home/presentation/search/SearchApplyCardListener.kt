package com.calnovio.mainapp.home.presentation.search

import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.home.presentation.card.HomeApplyCardClickListener
import com.calnovio.mainapp.report.click.SearchClickReporter

/**
 * 卡片点击事件回调
 */
internal class SearchApplyCardListener(private val fragment: SearchFragment) : HomeApplyCardClickListener {
    /**
     * Goes to the bottom tab that holds the create and assistant pages (HomeActivity tab 0). This
     * does nothing unless hosted in HomeActivity.
     */
    override fun onMoreClick() {
        if (fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).selectTab(0)
        }
    }

    override fun onCardClick(data: CardData) {
        fragment.mainNavigator.openMyArticle(data)
        fragment.mainViewModel.sendCardClick(data.ty)
        // Code 1 marks an apply card.
        SearchClickReporter.onCardClick(1)
    }
}
