/*
 * Holds one plan entry decoded by Gson, with each annotated property reading the JSON key named in
 * its annotation.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * The key count fills desc, price has no annotation so it reads a key named price, and
 * model_category fills planLevels.
 */
data class Category(
    @SerializedName("category_key")val categoryKey: String,
    @SerializedName("category_name")val categoryName: String,
    @SerializedName("duration_unit")val durationUnit: String = "",
    @SerializedName("count")val desc: String = "",
    @SerializedName("is_selected")val isSelected: Boolean = false,
    @SerializedName("level_name")val levelName: String = "",
    @SerializedName("level_key")val levelKey: String = "",
    @SerializedName("plan_id")val planId: Int = 0,
    val price: String = "",
    @SerializedName("save_price")val savePrice: String = "",
    @SerializedName("model_category")val planLevels: List<PlanLevel> = emptyList()
)
