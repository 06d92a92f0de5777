/*
 * Runnable that writes one leftTime string into the price list's countdown and, while the
 * first-tip dialog is showing, into the dialog's countdown; null-safe lookups skip any view that
 * is absent.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.widget.TimeCountDownViewV3

/**
 * 倒计时时间更新
 */
internal class CountDownTimeUpdater(
    private val owner: PriceListCallback,
    private val leftTime: String
) :
    Runnable {
    override fun run() {
        val view = owner.fragment.view?.findViewById<TimeCountDownViewV3>(R.id.countDownPriceList)
        view?.setTime(leftTime)
        // 弹窗显示时同步更新弹窗内的倒计时
        if (owner.fragment.getFirstTipDialog()?.isShowing == true) {
            owner.fragment.getFirstTipDialog().let {
                it?.findViewById<TimeCountDownViewV3>(R.id.countDownPayFirst)?.setTime(leftTime)
            }
        }
    }
}
