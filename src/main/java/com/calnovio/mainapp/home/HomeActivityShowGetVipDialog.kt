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
    viewModel.getFreeConfig { classConfigs ->
        lifecycleScope.launch(Dispatchers.Main) {
            if (classConfigs.isEmpty()) return@launch
            val dialogBuilder = AIClassDialogBuilder(cn.belnoro.android.l.d0())
            dialogBuilder.setClassConfigs(classConfigs)
            dialogBuilder.setOnConfirm {
                mMainNavigator.openSubscribe(
                    SubscribeBundleData(
                        applySource = 1,
                        subScene = "免费课程弹窗",
                        showRetain = false,
                    ),
                )
            }
            AIClassDialog(dialogBuilder).apply {
                setCanceledOnTouchOutside(true)
                show()
                setOnDismissAction {
                    onVipDialogDismissed()
                }
            }
        }
    }
}
