/*
 * Inflates a countdown layout that has two digit views each for hours, minutes and seconds. It
 * sets all six digit views bold at construction. The class itself never writes their text.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.utils.android.views.setBoldStyle
import com.calnovio.mainapp.main.R

/**
 * 时间布局，与TimeCountDownView不同点key数字加粗了。
 */
class TimeCountDownViewV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_time_countdown_v2, this)
        // Bolding runs after inflate because findViewById can only find the digit views once the
        // layout is attached to this view.
        findViewById<TextView>(R.id.tvHour1).setBoldStyle()
        findViewById<TextView>(R.id.tvHour2).setBoldStyle()
        findViewById<TextView>(R.id.tvMinute1).setBoldStyle()
        findViewById<TextView>(R.id.tvMinute2).setBoldStyle()
        findViewById<TextView>(R.id.tvSecond1).setBoldStyle()
        findViewById<TextView>(R.id.tvSecond2).setBoldStyle()
    }
}
