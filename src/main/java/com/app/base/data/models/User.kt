package com.app.base.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so User() builds an empty guest user, and Kotlin also
 * emits a no-arg constructor that leaves unset fields at these defaults.
 */
@Parcelize
data class User(
	var sk: String = "",
	val nick: String = "游客",
	val hurl: String = "",
	val platform: String = "",
	val ct: Long = 0,
	var mid: Int = 0,
	@SerializedName("id") val user_id: String = "",
	@SerializedName("open_id") val openId: String = "",
	var phone: String = "",
	var vip: VipInfo? = null,
	var token: String? = null,
	@SerializedName("r_txt_count")
	var txtCount: Int = 0,    // 免费，总条数
	@SerializedName("r_img_count")
	var imgCount: Int = 0,   // 图片，总条数
	var subscriptions: Subscriptions? = null,//订阅列表

	var integral: IntegralData = IntegralData(),

	@SerializedName("user_source")
	var userSource: Int = 0,//用户来源：1分销2转介绍

	var retail: RetailUser = RetailUser(),//分销用户身份

	@SerializedName("reach_cost")
	var reachCost: Boolean = false,//是否达到/超过成本

	@SerializedName("bought_integral")
	var boughtIntegral: Boolean = false,//是否首次充值过积分

	@SerializedName("chat_voice")
	var chatVoice: Boolean = false,//是否强制对话为语音

	var networking: Boolean = false,

	@SerializedName("is_new")
	val isNew: Boolean = false,//false 老用户， true 新用户

	@SerializedName("multi_models")
	val multiModels: Boolean = false,

	) : Parcelable {

	companion object {
		/**
		 * One shared all-default instance; since many properties are var, changing a field on it
		 * changes it for every holder of NOT_LOGIN.
		 */
		val NOT_LOGIN = User()
	}

	/**
	 * Maps the userSource code to a label: 1 and 2 get their own labels, while the default 0 and
	 * any other value fall to the else label.
	 */
	fun getUserSource_2(): String {
		return when (userSource) {
			1 -> "分销"
			2 -> "转介绍"
			else -> "其他"
		}
	}
}

/**
 * VIP type codes, numbered 0 to 7 in order of increasing term length.
 */
const val VipTypeFree = 0
const val VipTypeDay = 1
const val VipTypeWeek = 2
const val VipTypeMonth = 3
const val VipTypeSeason = 4
const val VipTypeHalfYear = 5
const val VipTypeYear = 6
const val VipTypeInfinite = 7 // 无限期VIP，不会过期
