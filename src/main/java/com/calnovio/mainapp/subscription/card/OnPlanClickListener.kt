/*
 * Single-method callback that receives a clicked plan with its list position.
 */
package com.calnovio.mainapp.subscription.card

import com.calnovio.mainapp.data.model.Plan

fun interface OnPlanClickListener {
    fun onItemClick(position: Int, data: Plan)
}
