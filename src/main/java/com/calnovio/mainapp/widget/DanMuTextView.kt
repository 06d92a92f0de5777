/*
 * Inflates a single-text layout into this ConstraintLayout and exposes one setter for the content
 * text.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.view_dan_mu_text_view.view.*

class DanMuTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
            View.inflate(context, R.layout.view_dan_mu_text_view, this)
    }

    // The safe call means the text is silently skipped whenever tvContent resolves to null.
    fun setContent(content: String) {
        tvContent?.text = content
    }
}
