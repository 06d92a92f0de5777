/*
 * Root Parcelable that holds the parameter groups in MJ, which defaults to an empty list.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawParamsNewData(var MJ: List<AIDrawParamsNewGroupData> = emptyList()) :
	Parcelable
