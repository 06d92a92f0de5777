/*
 * Callback contract for choosing a recommendation or closing its list.
 */
package com.calnovio.mainapp.aichat.presentation.card

import com.calnovio.mainapp.aichat.data.AIChatRecommend

interface AIChatRecommendListener {
    fun onItemSelected(recommend: AIChatRecommend)
    fun onClose()
}
