/*
 * Sets up a PayBaseFragment's pricing view after a short pause: it loads data, requests the free
 * config, and wires the class-tip and reduce-code callbacks. A reduce code is entered in a dialog
 * and queried; when it is valid and unused, the fragment's discount and price are updated and the
 * selected plan's reduced price is recomputed.
 */
package com.calnovio.mainapp.subscription

import androidx.lifecycle.lifecycleScope
import com.app.base.widget.dialog.ToastUtil
import com.calnovio.mainapp.main.R
import com.calnovio.mainapp.subscription.card.PricingViewV3
import com.calnovio.mainapp.subscription.dialog.AIPayReduceCodeDialog
import com.calnovio.mainapp.subscription.dialog.AIPayReduceCodeTipDialog
import com.calnovio.mainapp.subscription.dialog.ContextCallbackHolder
import com.calnovio.mainapp.subscription.dialog.SimpleBaseDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun PayBaseFragment.setUpListViewDelayed() {
        // Suspends for 300 ms before any setup, so callers must run this in a coroutine.
        delay(300)
        // 加载自己的数据
        loadData()
        mainViewModel.getFreeConfig(ClassConfigHandler(this))
        requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
            .setGetClassCallback(ClassTipDialogAction(this))

        requireView().findViewById<PricingViewV3>(R.id.pricingViewV3).setReduceCodeCallbacks(
            callback = {
                AIPayReduceCodeDialog(ContextCallbackHolder(requireContext()).apply {
                    resultCallback = { code ->
                        showDefaultLoading()
                        mainViewModel.queryReduceCode(code) { data ->
                            dismissLoading()
                            // A null result stops here after the loading indicator is hidden, with
                            // no toast.
                            data ?: return@queryReduceCode
                            // An empty errorMsg means the query succeeded. An unknown, used or
                            // expired code only shows a toast and is not applied.
                            if (data.errorMsg.isEmpty()) {
                                if (data.detail.id == 0) {
                                    ToastUtil.show("此码无效，请核实是否输入有误")
                                    return@queryReduceCode
                                }
                                if (data.detail.status == 2) {
                                    ToastUtil.show("此码已被兑换")
                                    return@queryReduceCode
                                }
                                if (data.detail.status == 4) {
                                    ToastUtil.show("此码已过期")
                                    return@queryReduceCode
                                }
                                // If the view is gone when the answer arrives, only this update is
                                // skipped, and the fragment fields below are still set.
                                view?.findViewById<PricingViewV3>(R.id.pricingViewV3)
                                    ?.setReduceCode(data.detail.status, data.config.amount / 100, code)
                                // This is integer division by 100, so an amount of 2000 gives 20
                                // and a price of 99 becomes 79 below, while 1999 gives 19.
                                this@setUpListViewDelayed.discountAmount = data.config.amount / 100
                                this@setUpListViewDelayed.setFromSource(data.detail.coupon_code)
                                // 现价减去优惠金额
                                this@setUpListViewDelayed.setPrice(this@setUpListViewDelayed.getPrice().toInt().minus(
                                    this@setUpListViewDelayed.discountAmount).toString())
                                //更新真实的现价
                                val plan = this@setUpListViewDelayed.planLevels[0].plans.find {
                                    // Searches only the first plan level, which must exist, and
                                    // plan is null if no plan there matches.
                                    it.planId == this@setUpListViewDelayed.getPlanId()
                                }
                                // updateReducePrice runs in a new coroutine on the fragment's
                                // lifecycle scope, so this callback returns without waiting for
                                // it.
                                lifecycleScope.launch {
                                    updateReducePrice(plan)
                                }
                            } else {
                                // A non-empty errorMsg is shown as it is, and nothing is applied.
                                ToastUtil.show(data.errorMsg)
                            }
                        }
                    }
                })
                    .apply {
                        // Neither a touch outside nor the back key dismisses the dialog.
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
                    .show()
            },
            reduceCodeTipCallback = {
                AIPayReduceCodeTipDialog(SimpleBaseDialog(requireContext())).show()
            },
        )

    }
