/*
 * Shows a bottom text line plus exactly one of two tip controls: a question-mark icon (ivTips) or
 * a subscription label (tvSubscript). setBottomTextAndTips chooses which control is visible.
 * setCallback attaches a debounced click to the matching control, and the click passes the type
 * back. The two calls are independent, so a control can be clickable while hidden, or visible
 * without a handler.
 */
package com.calnovio.mainapp.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.setVisible
import com.android.base.utils.android.views.setVisibleOrGone
import com.calnovio.mainapp.main.R
import kotlinx.android.synthetic.main.plan_balance_tips.view.*

class BalanceTipsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet, 0) {
    companion object {
        /**
         * Matches the no-tips branch of setCallback, whose own default is 1, not this constant.
         */
        const val DEFAULT_TYPE = 0
    }

    init {
        inflate(context, R.layout.plan_balance_tips, this)
    }


    /**
     * 設定提示按鈕的類型
     * @param type 提示按鈕類型，0不顯示提示按鈕，1顯示問號icon，2顯示订阅
     * @param callback 點擊hold住的callback
     */
    fun setCallback(type: Int = 1, callback: (Int) -> Unit = {} ) {
        // Each type binds a different view, so calling with 1 and then 2 leaves both controls
        // wired.
        when (type) {

            // The callback receives 2, so one handler can tell which control was tapped.
            2 -> {
                tvSubscript.onDebouncedClick {
                    callback(type)
                }

            }
            1 -> {
                ivTips.onDebouncedClick {
                    callback(type)
                }
            }
            else -> {

            }

        }
    }


    /**
     * 底部文字和 icon/Subscription
     * @param text 顯示的文字
     * @param showTips 是否顯示 icon 或者 "Subscription"
     */
    fun setBottomTextAndTips(text: CharSequence, showTips: Boolean) {
        tvBottomShowCount.text = text
        tvBottomShowCount.setVisible()
        // The two visibilities are opposite, so exactly one tip control is shown.
        ivTips.setVisibleOrGone(showTips)
        tvSubscript.setVisibleOrGone(!showTips)
    }

}
