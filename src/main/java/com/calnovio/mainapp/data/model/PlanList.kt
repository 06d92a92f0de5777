/*
 * Gson-mapped split of plans into active and expired lists.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class PlanList(
    @SerializedName("active_plans") val activePlans: List<Plan> = emptyList(),
    @SerializedName("expired_plans") val expiredPlans: List<Plan> = emptyList()
) {
    /**
     * Adds both list sizes, so a default PlanList gives 0.
     */
    fun planCount(): Int = activePlans.size + expiredPlans.size
}
