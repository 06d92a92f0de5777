/*
 * Audio-level animation widget that inflates four StretchyCircleView cards and, on each pulse,
 * stretches the next card in turn, at most once per 100 ms. Card views are looked up once and then
 * cached by id.
 */
package com.calnovio.mainapp.aichat.presentation.voice.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovio.mainapp.home.presentation.dialog.dipToPxOfView
import com.calnovio.mainapp.main.R
import kotlin.math.abs

class JumpingBigCard @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private var cardIndex = 0
    private var viewCache: HashMap<Int, View>? = null
    private var cardSize = dipToPxOfView(this, 80)
    private var lastPulseTime = 0L

    init {
        inflate(context, R.layout.card_jump_big, this)
    }

    fun pulse(voiceSplit: Int) {
        // 100ms 内最多跳动一次
        val currentTimeMillis = System.currentTimeMillis()
        // Pulses inside the window are dropped, not queued.
        if (currentTimeMillis - lastPulseTime < 100) return
        lastPulseTime = currentTimeMillis
        // cardIndex % 4 picks card1 to card4 in turn, so the fifth pulse lands on card1 again.
        val card = when (cardIndex++ % 4) {
            0 -> findCardView(R.id.card1) as StretchyCircleView
            1 -> findCardView(R.id.card2) as StretchyCircleView
            2 -> findCardView(R.id.card3) as StretchyCircleView
            else -> findCardView(R.id.card4) as StretchyCircleView
        }
        // 以 128 为基准计算拉伸幅度
        val source = abs(voiceSplit -128) * 1f / 10
        card.animateTo(source,cardSize)
    }

    fun findCardView(cardId: Int): View {
        // The cache map is created on the first lookup and reused afterwards.
        val viewCache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        return viewCache[cardId] ?: run {
            findViewById<View>(cardId)
                .also { viewCache[cardId] = it }
        }
    }
}
