/*
 * Shows a question with up to four icon-and-label options and lets the user pick one by tapping
 * its container. onBind fills the title, the subtitle and the first four options from a
 * QuestionData, making each filled container visible. afterBind attaches debounced tap handlers to
 * the same four containers. A tap copies the question's question_key onto the matching option and
 * calls highlightSelected, so the option data and the highlighted background change together. Both
 * methods ignore data of any other type, and an exception raised while binding is logged instead
 * of thrown.
 */
package com.calnovio.mainapp.launcher.card

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.base.imageloader.ImageLoader
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.app.base.card.BaseCard
import com.calnovio.mainapp.data.model.QuestionData
import com.calnovio.mainapp.main.R
import com.qmuiteam.qmui.layout.QMUILinearLayout
import logging.util.loge

class EverUsedCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseCard(context, attrs, 0) {

    companion object {
        /**
         * Position of the first option; the first container's handler passes it to
         * highlightSelected, while the other handlers pass 1, 2 and 3 directly.
         */
        const val DEFAULT_INDEX = 0

        // Highlights the option container at [index] and resets the others.
        @JvmStatic
        fun highlightSelected(card: EverUsedCard, index: Int) {
            // Each container compares index with its own fixed position, so exactly one container
            // is highlighted for 0 to 3, and an index such as -1 or 4 leaves all four with the
            // unselected background.
            card.findViewById<QMUILinearLayout>(R.id.containerUsed1)
                .setBackgroundResource(if (index == 0) R.drawable.bg_border_round_12_0f3d32 else R.drawable.bg_border_round_12_051411)
            card.findViewById<QMUILinearLayout>(R.id.containerUsed2)
                .setBackgroundResource(if (index == 1) R.drawable.bg_border_round_12_0f3d32 else R.drawable.bg_border_round_12_051411)
            card.findViewById<QMUILinearLayout>(R.id.containerUsed3)
                .setBackgroundResource(if (index == 2) R.drawable.bg_border_round_12_0f3d32 else R.drawable.bg_border_round_12_051411)
            card.findViewById<QMUILinearLayout>(R.id.containerUsed4)
                .setBackgroundResource(if (index == 3) R.drawable.bg_border_round_12_0f3d32 else R.drawable.bg_border_round_12_051411)
        }
    }

    init {
        // The layout is inflated into this card itself, so the findViewById lookups below search
        // the card's own children.
        ViewGroup.inflate(context, R.layout.card_ever_used, this)
    }

    /**
     * Each lambda captures data, so a later tap changes the same QuestionData object that was
     * bound.
     */
    override fun afterBind(data: Any) {
        try {
            if (data is QuestionData) {
                findViewById<QMUILinearLayout>(R.id.containerUsed1)?.onDebouncedClick {
                    // The option is taken by position, so containerUsed1 maps to data.options[0]
                    // and containerUsed4 maps to data.options[3].
                    data.options[0].question_key = data.question_key
                    highlightSelected(this, DEFAULT_INDEX)
                }
                findViewById<QMUILinearLayout>(R.id.containerUsed2)?.onDebouncedClick {
                    data.options[1].question_key = data.question_key
                    highlightSelected(this, 1)
                }
                findViewById<QMUILinearLayout>(R.id.containerUsed3)?.onDebouncedClick {
                    data.options[2].question_key = data.question_key
                    highlightSelected(this, 2)
                }
                findViewById<QMUILinearLayout>(R.id.containerUsed4)?.onDebouncedClick {
                    data.options[3].question_key = data.question_key
                    highlightSelected(this, 3)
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
                // Only indices 0 to 3 have a branch, so with five options the fifth is skipped.
                // With two options only containers 1 and 2 are made visible here, and containers 3
                // and 4 keep their current visibility.
                data.options.forEachIndexed { index, optionsData ->
                    when (index) {
                        0 -> {
                            findViewById<QMUILinearLayout>(R.id.containerUsed1).setVisible()
                            findViewById<TextView>(R.id.tvUsed1).text = optionsData.name
                            ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivUsed1), optionsData.icon)
                        }

                        1 -> {
                            findViewById<QMUILinearLayout>(R.id.containerUsed2).setVisible()
                            findViewById<TextView>(R.id.tvUsed2).text = optionsData.name
                            ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivUsed2), optionsData.icon)
                        }

                        2 -> {
                            findViewById<QMUILinearLayout>(R.id.containerUsed3).setVisible()
                            findViewById<TextView>(R.id.tvUsed3).text = optionsData.name
                            ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivUsed3), optionsData.icon)
                        }

                        3 -> {
                            findViewById<QMUILinearLayout>(R.id.containerUsed4).setVisible()
                            findViewById<TextView>(R.id.tvUsed4).text = optionsData.name
                            ImageLoader.getInstance().display(findViewById<ImageView>(R.id.ivUsed4), optionsData.icon)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            loge("error: " + e)
        }
    }
}
