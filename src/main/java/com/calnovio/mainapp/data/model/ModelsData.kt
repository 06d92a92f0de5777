/*
 * Pairs the per-kind model lists with an isError flag; both default to empty lists and false.
 */
package com.calnovio.mainapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelsData(
	val models: ModelListData = ModelListData(),
	val isError: Boolean = false
): Parcelable
