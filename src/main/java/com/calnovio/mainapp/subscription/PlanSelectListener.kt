/*
 * Callback that receives the chosen Plan together with its list position.
 */
package com.calnovio.mainapp.subscription

import com.calnovio.mainapp.data.model.Plan

interface PlanSelectListener {
    fun onPlanSelected(position: Int, bean: Plan)
}
