package com.app.base.debug

import com.app.base.widget.dialog.MessageDialogBuilder

/**
 * The confirm dialog shown when the server-environment switch is flipped: confirming stores the
 * new value ([isChecked]) and restarts the app, cancelling flips the switch back.
 */
internal class InitToolViewsRunLambda1(
    val fragment: DebugFragment,
    val isChecked: Boolean
) : (MessageDialogBuilder) -> Unit {
    override fun invoke(builder: MessageDialogBuilder) {
        builder.message = "切换服务器环境会清除本地数据并重启应用，确定切换吗？"
        builder.cancelable = false
        builder.positiveListener = InitToolViewsRunLambda1Action(this)
        builder.negativeListener = InitToolViewsRunLambda2Action(this)
    }
}
