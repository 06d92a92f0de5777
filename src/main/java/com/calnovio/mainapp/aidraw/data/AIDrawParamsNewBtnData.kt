/*
 * Holds one button's name and value, a default flag and its item list, all Parcelable; default and
 * items have no defaults, so callers must pass them.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIDrawParamsNewBtnData(
    var button_name: String = "",
    var param_value: String = "",
    var default: Boolean,
    var items: List<AIDrawParamsNewItemData>
) : Parcelable
