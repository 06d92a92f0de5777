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

/**
 * Waits 300 ms before loading data and wiring the pricing view; cancelling the calling coroutine
 * during the wait skips all of it.
 */
internal suspend fun PayBaseFragment.setUpListViewDelayed() {
        delay(300)
        // 加载自己的数据
        loadData()
        mainViewModel.getFreeConfig(getClassConfigCallback(this))
        requireView().findViewById<PricingViewV3>(R.id.pricingViewV3)
            .setClassConfigListener(getClassConfigListener(this))

        requireView().findViewById<PricingViewV3>(R.id.pricingViewV3).setReduceCodeCallbacks(
            onCheckReduceCode = {
                AIPayReduceCodeDialog(ContextCallbackHolder(requireContext()).apply {
                    setResultCallback { code ->
                        showDefaultLoading()
                        mainViewModel.queryReduceCode(code) { data ->
                            dismissLoading()
                            // An empty errorMsg means the query succeeded. The id and status
                            // checks below only show a toast, and the steps after them still run.
                            if (data.errorMsg.isEmpty()) {
                                if (data.detail.id == 0) {
                                    ToastUtil.show("此码无效，请核实是否输入有误")
                                }
                                if (data.detail.status == 2) {
                                    ToastUtil.show("此码已被兑换")
                                }
                                if (data.detail.status == 4) {
                                    ToastUtil.show("此码已过期")
                                }
                                view?.findViewById<PricingViewV3>(R.id.pricingViewV3)
                                    ?.setReduceCode(data.detail.status, data.config.amount / 100, code)
                                this@setUpListViewDelayed.setDiscountAmount(data.config.amount / 100)
                                this@setUpListViewDelayed.setFromSource(data.detail.coupon_code)
                                // 现价减去优惠金额
                                this@setUpListViewDelayed.setPrice(this@setUpListViewDelayed.getPrice().toInt().minus(
                                    this@setUpListViewDelayed.getDiscountAmount()).toString())
                                //更新真实的现价
                                val plan = this@setUpListViewDelayed.getPlanLevels()[0].plans.find {
                                    it.planId == this@setUpListViewDelayed.getPlanId()
                                }
                                // Runs in the fragment's lifecycle scope, so it is cancelled if
                                // the fragment's lifecycle ends first.
                                lifecycleScope.launch {
                                    applyReduceCodePlan(plan)
                                }
                            } else {
                                ToastUtil.show(data.errorMsg)
                            }
                        }
                    }
                })
                    .apply {
                        // Back presses and outside taps cannot close the dialog, so it closes only
                        // through its own controls.
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
                    .show()
            },
            onShowReduceCodeTips = {
                AIPayReduceCodeTipDialog(SimpleBaseDialog(requireContext())).show()
            },
        )

    }
