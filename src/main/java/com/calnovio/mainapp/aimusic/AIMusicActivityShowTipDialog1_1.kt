/*
 * Sets up the VIP tip dialog. It fills in the plan and wires confirm to open subscription, dismiss
 * to open the add-teacher page, and cancel to a no-op.
 */
package com.calnovio.mainapp.aimusic

import com.calnovio.mainapp.data.model.CheckPlanData
import com.calnovio.mainapp.widget.dialog.CheckPlanDialog

internal class AIMusicActivityShowTipDialog1_1(
  val outer: AIMusicActivityShowTipDialog1,
  private val planData: CheckPlanData
) : (CheckPlanDialog) -> Unit {

  override fun invoke(dialog: CheckPlanDialog) {
    dialog.setPlanData(planData)
    dialog.confirm = AIMusicActivityShowTipDialog1_1_1(this)
    dialog.setOnDismiss(AIMusicActivityShowTipDialog1_1_2(this))
    dialog.cancel = AIMusicActivityShowTipDialog1_1_3
  }


}
