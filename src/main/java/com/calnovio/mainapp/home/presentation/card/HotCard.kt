/*
 * ConstraintLayout that inflates layout_hot and writes a hot count into its text, abbreviated with
 * a k suffix from 1000 upward.
 */
package com.calnovio.mainapp.home.presentation.card

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovio.mainapp.main.R

class HotCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.layout_hot, this)
    }

    fun setHotCount(hotCount: Int) {
        // For example, 999 stays 999, 1500 gives "1.5" then 1.5k, 2000 gives "2.0", trimmed to 2k,
        // and 12345 gives 12.3k.
        findViewById<TextView>(R.id.tvHot).text = if (hotCount >= 1000) {
            var formatted = String.format("%.1f", hotCount / 1000.0)
            if (formatted.endsWith(".0")) {
                formatted = formatted.replace(".0", "")
            }
            "${formatted}k"
        } else {
            hotCount.toString()
        }
    }
}
