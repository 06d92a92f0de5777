/*
 * One named plan tier read from JSON, flagged as selected or not, holding its plans.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class PlanLevel(
    @SerializedName("is_selected") val isSelected: Boolean, // 是否选中
    @SerializedName("schedule_name") val scheduleName: String, // 方案等级名
    val plans: List<Plan>, // 该等级下的所有方案
)
