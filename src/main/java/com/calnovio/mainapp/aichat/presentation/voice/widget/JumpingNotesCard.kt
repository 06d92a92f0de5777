/*
 * Works like JumpingBigCard but without throttling: each pulse stretches the next of four cached
 * StretchyCircleView cards and passes the raw level straight through.
 */
package com.calnovio.mainapp.aichat.presentation.voice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnoro.android.l
import com.calnovio.mainapp.main.R

/**
 * 语音氛围卡片
 */
class JumpingNotesCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private var cardIndex = 0
    private var viewCache: HashMap<Int, View>? = null

    init {
        inflate(context, R.layout.card_jump_notes, this)
    }

    fun pulse(voiceSplit: Int) {
        val card = when (cardIndex++ % 4) {
            0 -> findCardView(R.id.card1) as StretchyCircleView
            1 -> findCardView(R.id.card2) as StretchyCircleView
            2 -> findCardView(R.id.card3) as StretchyCircleView
            else -> findCardView(R.id.card4) as StretchyCircleView
        }
        // voiceSplit goes in unscaled, so any value of 10 or more hits StretchyCircleView's 2x
        // cap, while 5 gives 1.5x.
        card.animateTo(voiceSplit.toFloat(), l.Q(16))
    }

    fun findCardView(cardId: Int): View {
        // The cache map is created on the first lookup and then reused.
        val viewCache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return viewCache[cardId] ?: run {
            findViewById<View>(cardId)
                .also { viewCache[cardId] = it }
        }
    }
}
