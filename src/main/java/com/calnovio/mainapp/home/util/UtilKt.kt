/*
 * Decides whether a BalanceTipsView is shown, and with what text, for one model type. It reads the
 * cached common config and the current user's subscription counts. The view is hidden when the
 * config turns balance tips off, when the user has no subscriptions, or when the remaining count
 * is negative. A missing model entry or a count of zero shows the not-subscribed text with
 * callback type 2. A positive count shows a coloured "remaining N" line with the default callback
 * type.
 */
package com.calnovio.mainapp.home.util

import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.android.sdk.cache.TypeFlag
import com.app.base.AppContext
import com.blankj.utilcode.util.ColorUtils.getColor
import com.blankj.utilcode.util.SpanUtils
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.BalanceTipsView

/**
 * 显示剩余次数及提示组件
 */
fun showBalance(
    tipsView: BalanceTipsView,
    type: Int,
    isPicture: Boolean = false,
    isBlue: Boolean = true,
    callback: (Int) -> Unit = {}
) {
    // A missing or unreadable config is treated as tips enabled, because the hide branch needs a
    // non-null config whose flag is false.
    val configJson = AppContext.storageManager.stableStorage()
        .getEntity("common_config", object : TypeFlag<ConfigData>() {}.type) as ConfigData?
    if (configJson != null && !configJson.subscribe.showBalanceTip) {
        // 关闭则隐藏组件
        tipsView.gone()
    } else {
        val subscriptions =
            AppContext.appDataSource.user().subscriptions
        if (subscriptions == null) {
            tipsView.gone()
        } else {
            val remain = subscriptions?.getRemainByModelId(type)

            // A null result means the subscriptions hold no entry for this model id, and this is
            // treated like a zero balance.
            if (remain == null) {
                // 未订阅
                tipsView.visible()
                tipsView.setBottomTextAndTips("未订阅相应会员", false)
                tipsView.setCallback(2, callback)
            } else {
                val number = remain.remainCount
                // The view is made visible before the sign check, so a negative count briefly
                // shows it and then hides it again before returning.
                tipsView.visible()
                // 不展示
                if (number < 0) {
                    tipsView.gone()
                    return
                }
                // 不可用
                if (number == 0) {
                    tipsView.setBottomTextAndTips("未订阅相应会员", false)
                    tipsView.setCallback(2, callback)
                } else {
                    // For example, with number 5, isPicture true and isBlue false, the span is the
                    // prefix, then "5" in font_f6, then the picture suffix; with isBlue true all
                    // three parts use font_f7.
                    val spanUtils =
                        SpanUtils().append("剩余 ").setForegroundColor(getColor(R.color.font_f7))
                            .append(number.toString()).setForegroundColor(
                                if (isBlue) getColor(R.color.font_f7)
                                else getColor(R.color.font_f6)
                            )
                            .append(if (isPicture) " 张图片" else " 次对话")
                            .setForegroundColor(getColor(R.color.font_f7))
                    // The true flag separates this positive-balance text from the two
                    // not-subscribed branches, which pass false.
                    tipsView.setBottomTextAndTips(spanUtils.create(), true)
                    // The positive-count case uses setCallback's default type.
                    tipsView.setCallback(callback = callback)
                }
            }
        }
    }
}
