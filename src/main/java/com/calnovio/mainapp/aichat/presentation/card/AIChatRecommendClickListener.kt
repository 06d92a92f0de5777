/*
 * Passes a tapped recommendation on to the listener held by the card, dropping the click when that
 * listener is null.
 */
package com.calnovio.mainapp.aichat.presentation.card

import com.calnovio.mainapp.aichat.data.AIChatRecommend
import com.calnovio.mainapp.aichat.data.AIChatRecommendList

class AIChatRecommendClickListener(private val card: AIChatRecommendCard, list: AIChatRecommendList) :
    AIChatRecommendCard.ItemAdapter.OnItemClickListener {
    override fun onItemClick(data: AIChatRecommend) {
        card.listener?.onItemSelected(data)
    }
}
