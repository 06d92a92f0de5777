/*
 * Declares two callbacks: one receives a CardData card and the other takes no arguments.
 */
package com.calnovio.mainapp.home.presentation.card

import com.calnovio.mainapp.data.model.CardData

interface HomeAssistantCardClickListener {
    fun onCardClick(card: CardData)
    fun onMoreClick()
}
