/*
 * A suspending extension that waits 200 ms and then asks the main view model for free class
 * configs. If any arrive, it shows an AI class dialog. allowVipDialog is checked after the delay,
 * so a change made during the wait still stops the dialog.
 */
package com.calnovio.mainapp.home

import androidx.lifecycle.lifecycleScope
import com.android.base.utils.android.views.setOnDismissAction
import com.calnovio.mainapp.subscription.data.SubscribeBundleData
import com.calnovio.mainapp.subscription.dialog.AIClassDialog
import com.calnovio.mainapp.subscription.dialog.AIClassDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延迟 200ms 后拉取免费配置，配置非空时在主线程展示 AI 课程弹窗。
 */
internal suspend fun HomeActivity.showGetVipDialog() {
    delay(200L)
    if (!allowVipDialog) return
    mainViewModel.getFreeConfig { classConfigs ->
        lifecycleScope.launch(Dispatchers.Main) {
            if (classConfigs.isEmpty()) return@launch
            val dialogBuilder = AIClassDialogBuilder(cn.belnoro.android.l.d0())
            dialogBuilder.classConfigs = classConfigs
            dialogBuilder.onConfirm = {
                mainNavigator.openSubscribe(
                    SubscribeBundleData(1, fromPosition = "免费课程弹窗"),
                )
            }
            AIClassDialog(dialogBuilder).apply {
                setCanceledOnTouchOutside(true)
                show()
                // Any dismissal, including a touch outside, reports back through
                // onVipDialogDismissed.
                setOnDismissAction {
                    onVipDialogDismissed()
                }
            }
        }
    }
}
