/*
 * Holds subscription and VIP screen settings read from JSON with Gson, where each property is
 * bound to a snake_case key by its annotation and falls back to its default when that key is
 * absent. The class only stores these values and has no methods or checks of its own.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson can build
 * the object and keep these defaults for keys missing from the payload. Several property names
 * differ from their keys, such as vipServiceRetainNew for retain_rights and vipReduceCodeTip2 for
 * vip_reduce_code_bottom_tip, so renaming a property leaves the JSON contract unchanged while
 * editing a SerializedName value changes it. For example, a payload without
 * count_down_time_minutes yields 15, and one without once_entry yields a fresh OnceEntry().
 */
data class SubscribeConfig(
    // 是否加入协议
    @SerializedName("protocol_open")
    val protocolOpen: Boolean = true,

    @SerializedName("recommend_plan_validity_period")
    val recommendPlanValidityPeriod: String = "",

    // 公司信息
    @SerializedName("company_information")
    val companyInformation: String = "",

    // 拦截方式
    @SerializedName("intercept_way")
    val interceptWay: Int = 0,

    @SerializedName("show_balance_switch")
    val showBalanceSwitch: Boolean = true,

    @SerializedName("show_home_first")
    val showHomeFirst: Boolean = true,

    // 是否展示留存
    @SerializedName("show_keep")
    val showKeep: Boolean = false,

    @SerializedName("once_entry")
    val onceEntry: OnceEntry = OnceEntry(),

    // 倒计时时长（分钟）
    @SerializedName("count_down_time_minutes")
    val countDownTimeMinutes: Int = 15,

    // VIP服务二维码地址
    @SerializedName("vip_service_qrcode2")
    val vipServiceQrcode: String = "https://assets.example/app/image/icon_vip_service_qrcode2.webp",


    @SerializedName("show_balance_tip")
    val showBalanceTip: Boolean = false,

    @SerializedName("show_plan_desc_tip")
    val showPlanDescTip: String = "",

    @SerializedName("vip_service_retain")
    val vipServiceRetain: String = "",

    @SerializedName("retain_rights")
    val vipServiceRetainNew: String = "",

    @SerializedName("vip_service_insurance")
    val vipServiceInsurance: String = "",

    @SerializedName("vip_service_investment")
    val vipServiceInvestment: String = "",

    // VIP拦截背景图地址
    @SerializedName("vip_service_intercept_bg")
    val vipServiceInterceptBg: String = "",

    // 带logo的拦截背景图地址
    @SerializedName("intercept_bg_with_logo")
    val interceptBGWithLogo: String = "",

    @SerializedName("vip_comments")
    val vipComments: String = "",

    // VIP生命周期减免
    @SerializedName("vip_life_reduce")
    val vipLifeReduce: Int = 0,

    // 是否展示减免码
    @SerializedName("vip_reduce_code_show")
    val vipReduceCodeShow: Boolean = false,

    // 减免码文案1
    @SerializedName("vip_reduce_code_tip1")
    val vipReduceCodeTip1: String = "",

    @SerializedName("vip_reduce_code_bottom_tip")
    val vipReduceCodeTip2: String = "",

    // VIP承诺弹窗地址
    @SerializedName("vip_promise_dialog_url")
    val vipPromiseDialogUrl: String = "",

    // VIP拦截弹窗关闭文案
    @SerializedName("vip_intercept_dialog_close_text")
    val vipInterceptDialogCloseText: List<String> = listOf(),

    // VIP服务弹窗地址
    @SerializedName("vip_service_dialog_url")
    val vipServiceDialog: String = "",


    // 是否展示VIP权益
    @SerializedName("vip_rights_show")
    val vipRightsShow: Boolean = false,

    // 权益描述文案
    @SerializedName("vip_rights_desc")
    val vipRightsDesc: String = ""
)
