/*
 * Runs the confirm choice from an InterceptDialogConfig: selects its lifelongPlay, then calls
 * payAfterIntercept on its fragment.
 */
package com.calnovio.mainapp.subscription

/** 拦截弹窗确认操作 */
internal class InterceptConfirmAction(private val config: InterceptDialogConfig) : () -> Unit {
    override fun invoke() {
        config.fragment.onPlanSelected(config.lifelongPlay)
        config.fragment.payAfterIntercept()
    }
}
