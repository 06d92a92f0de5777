package com.calnovio.mainapp.subscription

/** 微信开关切换 */
private class InterceptWxAction(private val config: InterceptDialogConfig) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Only stores the switch state on the fragment.
        PayBaseFragment.setWxChecked(config.fragment, checked)
    }
}
