/*
 * Parcelable group with a name and its parameter entries; params defaults to an empty list but is
 * nullable, so readers must handle null.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawParamsNewGroupData(
	var group_name: String,
	var params: List<AIDrawParamsNewParamsData>? = emptyList()
) : Parcelable
