/*
 * Shows parameter strings as ParamView chips, wrapping them into horizontal rows inside
 * clKwContainer. setData is the public entry and forwards to the private row builder. A row's
 * running width is a margin plus each chip's measured text width. A new row starts when that width
 * would pass the screen width, and the container height grows by one row height per wrap. Earlier
 * rows are kept, so repeated calls append.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnoro.android.l
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setWidth
import com.calnovio.mainapp.home.presentation.creator.data.KeyWord
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.params_view.view.*

class AIDrawParamsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {
    init {
        inflate(context, R.layout.params_view, this)
    }

    // By default a click does nothing.
    fun setData(keyWords: List<String>, onKeyWordClick: (String) -> Unit = {}) {
        addKeyWords(keyWords, onKeyWordClick)
    }

    private fun addKeyWords(keyWords: List<String>, onKeyWordClick: (String) -> Unit) {
        val wordList = keyWords.map { KeyWord(it) }
        // This margin is twice the one in AIDrawKeyWordsView, so rows here wrap sooner.
        val margin = l.Q(64)
        var currentRowWidth = margin
        var maxWidth = resources.displayMetrics.widthPixels
        val layoutParams = clKwContainer.layoutParams
        var currentRow = LinearLayout(context)
        currentRow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        currentRow.setHeight(l.Q(32))
        currentRow.orientation = LinearLayout.HORIZONTAL
        clKwContainer.addView(currentRow)
        wordList.forEach { word ->
            val keyWordView = ParamView(context)
            keyWordView.setData(word.word) {
                onKeyWordClick(word.word)
            }
            val textWidth = keyWordView.measureTextWidth()
            currentRowWidth += textWidth
            // Example with margin 150 and screen 1080: chips of 500 and 400 reach 1050 and fit. A
            // chip of 200 makes 1250, so it opens a row at 350.
            if (maxWidth - currentRowWidth < 0) {
                // Every row, the first one included, is the same height as this increment.
                layoutParams.height = layoutParams.height + l.Q(32)
                currentRow = LinearLayout(context)
                currentRow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                currentRow.setHeight(l.Q(32))
                currentRow.orientation = LinearLayout.HORIZONTAL
                clKwContainer.addView(currentRow)
                currentRowWidth = margin + textWidth
            }
            currentRow.addView(keyWordView)
        }
    }
}
