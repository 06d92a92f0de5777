/*
 * Gson model of a user's retail status, holding the talent flag, level, incomes, and sales level
 * with its name.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class RetailInfo(
    @SerializedName("is_talent")
    val isTalent: Boolean = false,
    val level: Int = 1,
    @SerializedName("today_income")
    val todayIncome: String = "100",
    @SerializedName("total_income")
    val totalIncome: String = "100",
    @SerializedName("sale_level")
    val saleLevel: Int = 0,
    @SerializedName("sale_level_name")
    val saleLevelName: String = "普通代理"
)
