/*
 * Shows a countdown with each digit of hours, minutes and seconds in its own bold text view.
 * setTime splits the string on colons and passes each part, with its pair of digit views, to
 * setDigits. setDigits writes one character per view. Parts map to hours, minutes, then seconds
 * for every later index, and errors are logged rather than thrown.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.android.base.utils.android.views.setBoldStyle
import com.calnovio.mainapp.main.R
import log.util.Logger

/**
 * 时间布局，时、分、秒的每位数字单独显示。
 */
class TimeCountDownViewV3 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_time_countdown_v3, this)
        findViewById<TextView>(R.id.tvHour1).setBoldStyle()
        findViewById<TextView>(R.id.tvHour2).setBoldStyle()
        findViewById<TextView>(R.id.tvMinute1).setBoldStyle()
        findViewById<TextView>(R.id.tvMinute2).setBoldStyle()
        findViewById<TextView>(R.id.tvSecond1).setBoldStyle()
        findViewById<TextView>(R.id.tvSecond2).setBoldStyle()
    }

    /**
     * Writes only when data is exactly two characters, e.g. "07" shows 0 and 7. Parts such as "7"
     * or "123" leave both views unchanged.
     */
    private fun setDigits(digit1: TextView, digit2: TextView, data: String) {
        if (data.length == 2) {
            digit1.text = data[0].toString()
            digit2.text = data[1].toString()
        }
    }

    /**
     * For "01:02:03" the digit pairs become 0/1, 0/2 and 0/3. Without a colon, only the hour
     * digits can change.
     */
    fun setTime(time: String) {
        try {
            time.split(":").forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        setDigits(
                            findViewById<TextView>(R.id.tvHour1),
                            findViewById<TextView>(R.id.tvHour2),
                            data
                        )
                    }

                    1 -> {
                        setDigits(
                            findViewById<TextView>(R.id.tvMinute1),
                            findViewById<TextView>(R.id.tvMinute2),
                            data
                        )
                    }

                    else -> {
                        // A three-character seconds part is cut to its first two characters so
                        // setDigits accepts it, e.g. "459" becomes "45". Other lengths pass
                        // through unchanged.
                        val modifiedData = if (data.length == 3) {
                            data.subSequence(0, 2).toString()
                        } else {
                            data
                        }

                        setDigits(
                            findViewById<TextView>(R.id.tvSecond1),
                            findViewById<TextView>(R.id.tvSecond2),
                            modifiedData
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }
    }
}
