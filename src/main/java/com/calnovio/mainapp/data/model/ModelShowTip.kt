/*
 * Carries two tip strings, one for draw and one for assistant, both empty by default.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelShowTip(
	val draw: String = "",
	val assistant: String = ""
): Parcelable
