/*
 * Dismisses the config fragment's first intercept dialog when invoked, and does nothing if that
 * dialog is null.
 */
package com.calnovio.mainapp.subscription

/** 拦截弹窗关闭操作 */
internal class InterceptDismissAction(private val config: InterceptDialogConfig) : () -> Unit {
    override fun invoke() {
        config.fragment.getInterceptDialog1()?.dismiss()
    }
}
