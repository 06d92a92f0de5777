/*
 * A tappable keyword chip that remembers its text so it can report a width estimate. setData sets
 * the label and the click callback, and getTextWidth measures that same text.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.home.presentation.dialog.dipToPxOfView
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.item_key_word.view.*

class KeyWordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var text: String = ""

    // Adds the painted width of the text to dipToPxOfView's results for 24 and 12; before setData
    // runs, the text is empty and only those two amounts remain.
    fun getTextWidth(): Int {
        return (tvKeyWord.paint.measureText(text) +
                dipToPxOfView(this, 24) + dipToPxOfView(this, 12)).toInt()
    }

    init {
        View.inflate(context, R.layout.item_key_word, this)
    }

    fun setData(text: String, onClick: (text: String) -> Unit) {
        this.text = text
        tvKeyWord.text = text
        // The callback gets the text captured at this call, through a debounced click listener.
        tvKeyWord.onDebouncedClick {
            onClick(text)
        }
    }
}
