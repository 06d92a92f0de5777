/*
 * Parcelable item with a default flag plus key, value and name strings; each string defaults to
 * empty, but default must be passed.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawParamsNewItemData(
	var default: Boolean,
	var param_key: String = "",
	var param_value: String = "",
	var param_name: String = ""
) : Parcelable
