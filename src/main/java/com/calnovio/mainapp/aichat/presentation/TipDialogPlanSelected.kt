/*
 * Reacts to a chosen plan by closing the fragment's popups and opening the buy-VIP tip dialog
 * filled with that plan. Confirming opens the subscription screen for the current model.
 * Cancelling may show a community guide when the host is the chat activity. Dismissal opens the
 * add-teacher page, using a URL read from the stored common config.
 */
package com.calnovio.mainapp.aichat.presentation

import com.app.base.AppContext
import com.app.base.utils.CommonConfigUtil
import com.calnovio.mainapp.aichat.AIChatActivity
import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.data.model.ConfigData
import com.calnovio.mainapp.home.presentation.dialog.isCommunityGuideDialogShown
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipTipDialog
import com.calnovio.mainapp.subscription.data.SubscribeBundleData

class TipDialogPlanSelected(private val fragment: AIChatFragment) : (CheckPlanData) -> Unit {
    override fun invoke(data: CheckPlanData) {
        fragment.dismissPopups()

        showBuyVipTipDialog(fragment.requireActivity()) {
            setPlanData(data)
            confirm = {
                fragment.mainNavigator.openSubscribe(
                    SubscribeBundleData(1, fragment.modelId, "引导订阅")
                )
            }
            cancel = {
                val activity = fragment.getActivity()
                if (activity is AIChatActivity) {
                    val shown = isCommunityGuideDialogShown("pay_once_")
                    // A null result counts as not shown here, the same as false.
                    if (true != shown) {
                        if (CommonConfigUtil.isShowCommunityGuide) {
                            activity.showCommunityGuide(false, true, true, "pay_once_")
                        }
                    }
                }
            }
            setOnDismiss {
                val urlDlg: String?
                val storage = AppContext.getStorageManager().stableStorage()
                val configData =
                    storage.get("common_config", ConfigDataTypeToken1().getType()) as ConfigData?
                urlDlg = configData?.setting?.teacherUrlVipTipDialog ?: ""
                fragment.mainNavigator.openAddTeacher(urlDlg)
            }
        }
    }
}
