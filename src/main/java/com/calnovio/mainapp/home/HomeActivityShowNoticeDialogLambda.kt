/*
 * Configures an ActionDialog so that its callback, whenever the dialog fires it, opens the bind
 * screen through the activity's navigator.
 */
package com.calnovio.mainapp.home

import com.calnovio.mainapp.AppNavigator
import com.calnovio.mainapp.widget.dialog.ActionDialog

/**
 * 配置通知弹窗的回调。
 */
internal class HomeActivityShowNoticeDialogLambda(
    private val activity: HomeActivity,
) : (ActionDialog) -> Unit {
    override fun invoke(builder: ActionDialog) {
        builder.setCallback {
            activity.mainNavigator.openBind()
        }
    }
}
