/*
 * Fills a PlanDialogParams with the confirm, cancel and switch callbacks, each built around this
 * config so it reaches the fragment and the offered plan; every intercept dialog is configured
 * this way.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.subscription.dialog.PlanDialogParams

/** 拦截弹窗参数配置：购买选中 lifelongPlay 并支付，关闭只关掉弹窗，开关记下支付方式 */
internal class InterceptDialogConfig(
    val fragment: PayBaseFragment,
    val lifelongPlay: Plan
) : (PlanDialogParams) -> Unit {
    override fun invoke(params: PlanDialogParams) {
        params.confirmCallback = InterceptConfirmAction(this)
        params.cancelCallback = InterceptDismissAction(this)
        params.switchCallback = InterceptWxAction(this)
    }
}
