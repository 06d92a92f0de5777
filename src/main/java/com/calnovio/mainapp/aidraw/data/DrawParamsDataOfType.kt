/*
 * Parcelable pair of ParamsData lists, split into advanced and basic.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DrawParamsDataOfType(
    val advanced_params: List<ParamsData>? = listOf(),
    val basic_params: List<ParamsData>? = listOf(),
) : Parcelable {
    override fun toString(): String {
        return "DrawParamsDataOfType(advanced_params=$advanced_params, basic_params=$basic_params)"
    }
}
