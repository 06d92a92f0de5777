package com.calnovio.mainapp.subscription

/** 拦截弹窗确认操作 */
private class InterceptConfirmAction(private val config: InterceptDialogConfig) : () -> Unit {
    override fun invoke() {
        // The lifelong plan is selected first, then payment starts right after.
        PayBaseFragment.onPlanSelected(config.fragment, config.lifelongPlay)
        PayBaseFragment.payAfterIntercept(config.fragment)
    }
}
