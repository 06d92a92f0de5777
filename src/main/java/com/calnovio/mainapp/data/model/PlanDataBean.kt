/*
 * Gson-mapped plan payload: displayed plan levels, discount plans and image URLs, each given an
 * empty default for direct construction.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class PlanDataBean(
    @SerializedName("displayed_plans") val plans: List<PlanLevel> = emptyList(),
    @SerializedName("discount_plans") val discountPlans: List<Plan> = emptyList(), // 优惠套餐
    @SerializedName("image_urls") val imageUrls: UrlConfig = UrlConfig(), // 图片链接配置
)
