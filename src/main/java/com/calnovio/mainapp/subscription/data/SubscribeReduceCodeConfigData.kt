/*
 * Parcelable config for a reduce code, holding one integer amount that defaults to zero.
 */
package com.calnovio.mainapp.subscription.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SubscribeReduceCodeConfigData(
	val amount: Int = 0
) : Parcelable
