/*
 * Fills a PlanDialogParams with the three callbacks for the second intercept dialog, each one
 * calling back into the fragment.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.subscription.dialog.PlanDialogParams

/** Dialog2 参数配置 */
private class Dialog2Config(
    private val fragment: PayBaseFragment,
    private val lifelongPlay: Plan
) : (PlanDialogParams) -> Unit {
    override fun invoke(params: PlanDialogParams) {
        // Cancel selects lifelongPlay before calling payAfterIntercept, so that call sees the new
        // selection.
        params.cancelCallback = {
            fragment.onPlanSelected(lifelongPlay)
            fragment.payAfterIntercept()
        }
        // Confirm only dismisses dialog 2, and does nothing if that dialog is null.
        params.confirmCallback = {
            fragment.getInterceptDialog2()?.dismiss()
        }
        params.switchCallback = { checked ->
            fragment.setWxChecked(checked)
        }
    }
}
