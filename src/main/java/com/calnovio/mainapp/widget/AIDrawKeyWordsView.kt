/*
 * Lays out keyword strings as clickable KeyWordView chips in horizontal LinearLayout rows inside
 * clKwContainer. A new row starts whenever the running width of a row would pass the screen width.
 * The running width is a fixed margin plus each chip's text width. Each wrap adds a fixed amount
 * to the container's height. Rows are only appended, so a second call adds rows after the existing
 * ones.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.belnoro.android.l
import com.android.base.utils.android.views.createMarginParams
import com.android.base.utils.android.views.setHeight
import com.android.base.utils.android.views.setWidth
import com.calnovio.mainapp.home.presentation.creator.data.KeyWord
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.key_words_view.view.*

class AIDrawKeyWordsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {


    init {
        inflate(context, R.layout.key_words_view, this)
    }

    fun addKeyWords(keyWords: List<String>, onKeyWordClick: (String) -> Unit) {
        val wordList = keyWords.map { KeyWord(it) }
        // The margin is counted once per row as the starting width, not once per chip.
        val margin = l.Q(32)
        var currentRowWidth = margin
        // Wrapping is checked against the full screen width, not against this view's own width.
        var maxWidth = resources.displayMetrics.widthPixels
        // The container's height is raised in place by each wrap below.
        val layoutParams = clKwContainer.layoutParams
        var currentRow = LinearLayout(context)
        currentRow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        currentRow.setHeight(l.Q(36))
        currentRow.orientation = LinearLayout.HORIZONTAL
        // Bottom margin of the first row; margin params are created only if missing
        val rowBottomMargin = l.Q(6)
        val rowParams = currentRow.layoutParams
        if (rowParams is ViewGroup.MarginLayoutParams) {
            rowParams.bottomMargin = rowBottomMargin
        } else {
            currentRow.layoutParams = createMarginParams().apply { bottomMargin = rowBottomMargin }
        }
        clKwContainer.addView(currentRow)
        // Example with margin 100 and screen 1080: widths 400 and 400 reach 900 and stay on the
        // row. A width of 300 makes 1200, so a row starts at 100 + 300 = 400.
        wordList.forEach { word ->
            val keyWordView = KeyWordView(context)
            keyWordView.setData(word.word) {
                onKeyWordClick(word.word)
            }
            val textWidth = keyWordView.getTextWidth()
            currentRowWidth += textWidth
            if (maxWidth - currentRowWidth < 0) {
                layoutParams.height = layoutParams.height + l.Q(40)
                currentRow = LinearLayout(context)
                currentRow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                // Wrapped rows are taller than the first row and get no bottom margin.
                currentRow.setHeight(l.Q(40))
                currentRow.orientation = LinearLayout.HORIZONTAL
                clKwContainer.addView(currentRow)
                // The chip that caused the wrap is counted as the first chip of the new row.
                currentRowWidth = margin + textWidth
            }
            currentRow.addView(keyWordView)
        }
    }
}
