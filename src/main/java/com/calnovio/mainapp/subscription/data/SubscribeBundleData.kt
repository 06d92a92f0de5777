/*
 * Parcelable set of subscription arguments that can travel inside an Android Bundle or Intent;
 * every field has a default, so callers set only what they need.
 */
package com.calnovio.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscribeBundleData(
	val targetPage : Int = 1,
	val modelId : Int = 0, //模版 id
	val fromPosition: String = "",
	val mCategoryName: String = "",
	val modelName: String = "",
	//一次生成价格
	val unitPrice: Int = 0,
	//支付生成创作次数
	val payCount: Int = 0,
	val texts: String = "",
	val firstStart: Boolean = false,
	val isExtendVip: Boolean = false,
) : Parcelable
