/*
 * Click handler that flips the lifetime single-plan selection style and reports the plan as the
 * chosen lifetime plan only when the click leaves it selected.
 */
package com.calnovio.mainapp.subscription

import android.view.View
import com.calnovio.mainapp.data.model.Plan

internal class LifeVipSingleClickAction(
    private val fragment: PayBaseFragment,
    private val lifePlan: Plan
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.updateLifeVipSingleStyle(!fragment.isLifeVipSingleSelected())
        if (fragment.isLifeVipSingleSelected()) {
            fragment.onLifePlanChanged(lifePlan)
        }
    }
}
