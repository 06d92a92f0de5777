/*
 * Only inflates its countdown layout into itself and adds no setters or styling, so the layout
 * shows exactly as declared.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calnovio.mainapp.main.R

class TimeCountDownViewV4 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_time_countdown4, this)
    }

}
