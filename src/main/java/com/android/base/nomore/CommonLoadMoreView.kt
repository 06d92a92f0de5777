package com.android.base.nomore

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * The footer of a list: one centered line of text (e.g. "no more data"). style is a text
 * appearance resource applied to it (0 keeps the default look).
 */
class CommonLoadMoreView(context: Context, style: Int) : TextView(context) {

    init {
        gravity = Gravity.CENTER
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (style != 0) {
            TextViewCompat.setTextAppearance(this, style)
        }
    }

    fun setMessage(message: String) {
        text = message
    }
}
