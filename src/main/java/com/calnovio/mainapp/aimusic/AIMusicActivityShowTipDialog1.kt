/*
 * Hides the loading indicator, then shows the buy-VIP tip dialog with a setup callback that
 * carries the received plan.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.home.presentation.dialog.showBuyVipTipDialog

internal class AIMusicActivityShowTipDialog1(
  val activity: AIMusicActivity
) : (CheckPlanData) -> Unit {

  override fun invoke(planData: CheckPlanData) {
    activity.dismissLoading()
    showBuyVipTipDialog(activity, AIMusicActivityShowTipDialog1_1(this, planData))

  }
}
