/*
 * Handles apply card callbacks: a card tap, unless the home activity is locked, opens the article,
 * reports the card's ty to mainViewModel and posts an item click event in that order.
 */
package com.calnovio.mainapp.home.presentation.home

import com.calnovio.mainapp.data.model.CardData
import com.calnovio.mainapp.event.AppEventBus
import com.calnovio.mainapp.home.HomeActivity
import com.calnovio.mainapp.home.presentation.card.HomeApplyCardClickListener

class CardClickListener constructor(private val fragment: HomeFragment) : HomeApplyCardClickListener {
    override fun onCardClick(data: CardData) {
        if (fragment.isHomeActivityLocked()) return
        fragment.mainNavigator.openMyArticle(data)
        fragment.mainViewModel.sendCardClick(data.ty)
        AppEventBus.postItemClick(1)
    }

    override fun onMoreClick() {
        // The more button only switches to tab 0 when the host is HomeActivity.
        if (fragment.activity is HomeActivity) {
            (fragment.activity as HomeActivity).selectTab(0)
        }
    }
}
