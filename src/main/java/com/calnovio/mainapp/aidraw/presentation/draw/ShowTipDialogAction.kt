/*
 * Acts as a callback taking plan data: it hides loading and shows the buy-VIP tip dialog filled
 * with that plan. Confirm opens the subscription screen; cancel may show the community guide on an
 * AIDrawActivity host; dismissal opens the add-teacher page with a URL read from stored common
 * config.
 */
package com.calnovio.mainapp.aidraw.presentation.draw

import com.app.base.AppContext
import com.app.base.utils.CommonConfigUtil
import com.google.gson.reflect.TypeToken
import com.calnovio.mainapp.aidraw.AIDrawActivity
import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.isCommunityGuideDialogShown
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipTipDialog
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

class ShowTipDialogAction(
    private val fragment: AIDrawBaseFragment,
) : (CheckPlanData) -> Unit {

    override fun invoke(planData: CheckPlanData) {
        fragment.dismissLoading()
        showBuyVipTipDialog(fragment.requireActivity()) {
            setPlanData(planData)
            confirm = {
                fragment.mainNavigator.openSubscribe(SubscribeBundleData(1, fragment.fromData.fromModelID, "引导订阅"))
            }
            cancel = cancel@{
                val parent = fragment.activity
                // activity is null when the fragment is detached; the guide is shown only for an
                // AIDrawActivity host.
                if (parent != null && parent is AIDrawActivity) {
                    val logic = "pay_once_"
                    // The guide is skipped if it was already shown under this logic key.
                    if (isCommunityGuideDialogShown(logic)) return@cancel
                    if (CommonConfigUtil.isShowCommunityGuide) {
                        parent.showCommunityGuide(false, true, true, logic)
                    }
                }
            }
            setOnDismiss {
                val commonConfig = AppContext.getStorageManager().stableStorage().getEntity<ConfigData>(
                    "common_config",
                    object : TypeToken<ConfigData>() {}.type
                )
                // Missing config or setting yields an empty URL, which is still passed on.
                val teacherUrl = commonConfig?.setting?.teacherUrlVipTipDialog ?: ""
                fragment.mainNavigator.openAddTeacher(teacherUrl)
            }
        }
    }
}
