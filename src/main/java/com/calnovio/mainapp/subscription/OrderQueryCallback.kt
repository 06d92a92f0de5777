/*
 * Acts on one order query result according to its trade state. SUCCESS finishes the purchase:
 * loading closes, any returned subscriptions are saved to the user, events are tracked and
 * receive_pay_success is posted, then dialogs and timers are cleared and the VIP service dialog is
 * shown. NOTPAY queries the same outTradeNo again after one second with a new callback, and this
 * repeats until another state arrives. Any other state shows an error toast.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import com.app.base.AppContext
import com.app.base.data.models.OrderInfo
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.event.AppEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ================================================================
// 订单查询
// ================================================================

/** 订单查询结果回调 */
internal class OrderQueryCallback(
    private val fragment: PayBaseFragment,
    private val outTradeNo: String
) : Function1<OrderInfo, Unit> {
    override fun invoke(orderInfo: OrderInfo) {
        when (orderInfo.tradeState) {
            "SUCCESS" -> {
                fragment.setIntercepted(true)
                fragment.dismissLoading()
                ToastUtil.show("购买成功！")
                // Stored subscriptions are overwritten only when the order returned some, so a
                // null result never clears them.
                if (orderInfo.subscriptions != null) {
                    val userInfo = AppContext.accessor.appDataSource.user()
                    userInfo.subscriptions = orderInfo.subscriptions!!
                    AppContext.accessor.appDataSource.saveUser(userInfo)
                }
                fragment.trackPayEvents()
                AppEventBus.channel("receive_pay_success").postValue(0)
                fragment.dismissDialogsAndTimers()
                fragment.showVipServiceDialog()
            }
            "NOTPAY" -> {
                // 未支付 → 1 秒后重新查询（递归回调）
                fragment.lifecycleScope.launch {
                    // The coroutine runs in the fragment's lifecycleScope, so the wait and the
                    // re-query are cancelled when the fragment is destroyed.
                    delay(1000)
                    fragment.mainViewModel.queryOrder(
                        fragment.getPageName(),
                        outTradeNo,
                        OrderQueryCallback(fragment, outTradeNo)
                    )
                }
            }
            else -> {
                fragment.dismissLoading()
                ToastUtil.show("支付异常")
            }
        }
    }
}
