/*
 * Gson model holding text content, an optional link and two agreements.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Both agreements use type VipAgreement; only their JSON keys differ.
 */
data class Instruction(
    val content: String = "",
    val link_info: LinkInfo? = null,
    @SerializedName("vip_agreement")
    var vipAgreement: VipAgreement = VipAgreement(),
    @SerializedName("renew_agreement")
    var renewAgreement: VipAgreement = VipAgreement()
)
