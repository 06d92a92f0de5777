/*
 * Inflates the empty-state layout into this ConstraintLayout and lets callers replace the text
 * shown in its message view.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.content_empty_view.view.*

class ContentEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.content_empty_view, this)
    }

    // Takes effect only because init has already inflated the layout that supplies tvMessage.
    fun setMessage(text: String) {
        tvMessage.text = text
    }
}
