/*
 * Shows a two-choice question, filling one side from the first option and the other side from the
 * second, and records the user's tap. onBind sets the title, the subtitle, and the names and icons
 * from a QuestionData. afterBind adds debounced tap handlers to the two containers. A tap copies
 * the question's question_key onto the chosen option and swaps two mask views. Other data types
 * are ignored, and exceptions raised during binding are logged.
 */
package com.calnovio.mainapp.launcher.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setGone
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.common.ifNonEmpty
import com.app.base.card.BaseCard
import com.calnovio.mainapp.data.model.QuestionData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import logging.util.loge

class GenderSelectCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        ViewGroup.inflate(context, R.layout.card_gender_select, this)
    }

    override fun afterBind(data: Any) {
        try {
            if (data is QuestionData) {
                // Tapping the first container hides its own mask and shows the other one, so only
                // the unchosen side stays covered; the second handler mirrors this.
                findViewById<QMUIFrameLayout>(R.id.containerMen).onDebouncedClick {
                    data.options[0].question_key = data.question_key
                    findViewById<View>(R.id.maskMen).setGone()
                    findViewById<View>(R.id.maskWomen).setVisible()
                }
                findViewById<QMUIFrameLayout>(R.id.containerWomen).onDebouncedClick {
                    data.options[1].question_key = data.question_key
                    findViewById<View>(R.id.maskMen).setVisible()
                    findViewById<View>(R.id.maskWomen).setGone()
                }
            }
        } catch (e: Exception) {
            loge("error: " + e)
        }
    }

    override fun onBind(data: Any) {
        super.onBind(data)
        try {
            if (data is QuestionData) {
                findViewById<TextView>(R.id.tvTitle).text = data.title
                findViewById<TextView>(R.id.tvSubTitle).text = data.second_title
                data.options.ifNonEmpty {
                    data.options[0].let { option ->
                        findViewById<TextView>(R.id.tvMen).text = option.name
                        ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivMen), option.icon)
                    }
                    // size here belongs to the options list, the receiver of the block. With a
                    // single option only the first side is filled, and the second side keeps
                    // whatever it showed before.
                    if (size > 1) {
                        data.options[1].let { option ->
                            findViewById<TextView>(R.id.tvWomen).text = option.name
                            ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivWomen), option.icon)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            loge("error: " + e)
        }
    }
}
