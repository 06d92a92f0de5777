/*
 * Fills a PlanDialogParams for the third intercept dialog in the same way as Dialog2Config, except
 * that confirm closes the whole activity.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.data.model.Plan
import com.calnovio.mainapp.subscription.dialog.PlanDialogParams

/** Dialog3 参数配置 */
private class Dialog3Config(
    private val fragment: PayBaseFragment,
    private val lifelongPlay: Plan
) : (PlanDialogParams) -> Unit {
    override fun invoke(params: PlanDialogParams) {
        // Cancel selects lifelongPlay first, so payAfterIntercept runs with that plan chosen.
        params.cancelCallback = {
            fragment.onPlanSelected(lifelongPlay)
            fragment.payAfterIntercept()
        }
        // requireActivity throws if the fragment is detached when confirm fires.
        params.confirmCallback = {
            fragment.requireActivity().finish()
        }
        params.switchCallback = { checked ->
            fragment.setWxChecked(checked)
        }
    }
}
