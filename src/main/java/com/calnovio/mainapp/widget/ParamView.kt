/*
 * Shows one tappable keyword from an inflated item layout. setData stores the text, displays it
 * and registers a debounced click that hands the same text back. measureTextWidth measures that
 * stored text, so it reflects the last setData call.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.calnovio.mainapp.home.presentation.dialog.dipToPxOfView
import com.calnovio.mainapp.main.R

class ParamView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var currentText: String = ""

    init {
        inflate(context, R.layout.item_param, this)
    }

    /**
     * Measures currentText with the keyword view's paint and adds dipToPxOfView(this, 20),
     * truncating the sum to Int. Before any setData call currentText is empty, so only that
     * padding term remains.
     */
    fun measureTextWidth(): Int {
        return findViewById<TextView>(R.id.tvKeyWord).run {
            (paint.measureText(currentText) + dipToPxOfView(this@ParamView, 20)).toInt()
        }
    }


    /**
     * Each call also registers a new onClick through onDebouncedClick, and that handler reports
     * the text passed in this call.
     */
    fun setData(text: String, onClick: (String) -> Unit) {
        currentText = text
        findViewById<TextView>(R.id.tvKeyWord).apply {
            this.text = text
            onDebouncedClick {
                onClick(text)
            }
        }
    }
}
