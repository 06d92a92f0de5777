/*
 * A text view on AppCompatTextView whose one addition, updateText, replaces the shown text.
 */
package me.bribevan.widget.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's text view.
 */
class XngTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Passing null shows no text.
     */
    fun updateText(text: String?) {
        this.text = text
    }
}
