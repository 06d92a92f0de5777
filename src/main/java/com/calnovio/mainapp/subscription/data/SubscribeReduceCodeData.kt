/*
 * Groups a reduce code's config, detail and error message; defaults keep every field non-null, so
 * readers need no null checks.
 */
package com.calnovio.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscribeReduceCodeData(
	val config: SubscribeReduceCodeConfigData = SubscribeReduceCodeConfigData(),
    val detail: SubscribeReduceCodeDetailData = SubscribeReduceCodeDetailData(),
	val errorMsg: String = ""
) : Parcelable
