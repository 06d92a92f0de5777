/*
 * Holds the retail settings that Gson parses from the API: three Android switches, two URLs and
 * the nested talent, recommend and promotion entries.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class Retail(
    // 接口返回字段（JSON字段名 -> 属性名）
    @SerializedName("open_retail_android") val isRetailOpen: Boolean = false,
    @SerializedName("open_recommed_android") val isInviteOpen: Boolean = false,
    @SerializedName("open_go_retail_android") val isGoRetailOpen: Boolean = false,
    @SerializedName("retail_url") val retailUrl: String = "",
    @SerializedName("join_url") val joinUrl: String = "",
    
    @SerializedName("talent_entry") val talentEntry: TalentEntry = TalentEntry(),
    @SerializedName("recommend_entry") val recommendEntry: RecommendEntry = RecommendEntry(),
    val promotionEntry: PromotionEntry = PromotionEntry()
)
