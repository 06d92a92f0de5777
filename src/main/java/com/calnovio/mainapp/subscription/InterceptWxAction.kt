/*
 * Passes the switch's checked state straight to the config fragment's setWxChecked.
 */
package com.calnovio.mainapp.subscription

/** 微信开关切换 */
internal class InterceptWxAction(private val config: InterceptDialogConfig) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        config.fragment.setWxChecked(checked)
    }
}
