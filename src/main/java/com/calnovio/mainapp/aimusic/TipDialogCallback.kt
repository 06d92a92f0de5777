/*
 * Hides the loading view, then shows the VIP tip dialog filled with the checked plan. Confirming
 * opens subscription, and dismissing opens the add-teacher page with a link from the cached common
 * config.
 */
package com.calnovio.mainapp.aimusic

import com.app.base.AppContext
import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipTipDialog
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

/**
 * 套餐检查结果回调，弹出会员提示弹窗
 */
internal class TipDialogCallback(
    private val activity: AIMusicNewActivity,
    ) : (CheckPlanData) -> Unit {
    override fun invoke(data: CheckPlanData) {
        // 关闭当前弹窗
        activity.dismissLoading()
        // 显示购买VIP提示弹窗
        showBuyVipTipDialog(activity) {
            setPlanData(data)
            confirm = {
                activity.mMainNavigator.openSubscribe(
                    SubscribeBundleData(1, 0, "引导订阅")
                )
            }
            setOnDismiss {
                val typeSixth = AIMusicConfigCacheSixth().type
                val configData = AppContext.appAccessor.getStorageManager().stableStorage().get("common_config", typeSixth) as ConfigData?
                val url = configData?.setting?.teacherUrlVipTipDialog ?: ""
                activity.mMainNavigator.openAddTeacher(url)
            }
            // Cancelling adds no action of its own.
            cancel = {
            }
        }
    }
}
