/*
 * Shows a countdown string in separate hour, minute and second text views. setTime splits the
 * input on colons. The first part goes to hours, the second to minutes, and every later part to
 * seconds, so a fourth part overwrites the third.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.calnovio.mainapp.main.R
import log.util.Logger

class TimeCountDownView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.layout_time_countdown, this)
    }

    fun setTime(time: String) {
        // Any exception is logged and swallowed, and views already written during this call keep
        // their new text.
        try {
            time.split(":").forEachIndexed { index, data ->
                when (index) {
                    0 -> {
                        findViewById<TextView>(R.id.tvHour).text = data
                    }

                    1 -> {
                        findViewById<TextView>(R.id.tvMinute).text = data
                    }

                    else -> {
                        // A three-character seconds part keeps only its first two characters, e.g.
                        // "459" shows "45". Other lengths are shown unchanged.
                        if (data.length == 3) {
                            findViewById<TextView>(R.id.tvSecond).text = data.subSequence(0, 2)
                        } else {
                            findViewById<TextView>(R.id.tvSecond).text = data
                        }

                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("error: $e")
        }


    }
}
