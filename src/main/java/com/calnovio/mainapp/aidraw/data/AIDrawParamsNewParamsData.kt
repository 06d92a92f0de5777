/*
 * Holds one drawing parameter's key, value, numeric bounds, display text and style, with optional
 * nested button and item lists, and can be parcelled.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The three Int fields and segment have no defaults, so every caller must pass them.
 */
@Parcelize
data class AIDrawParamsNewParamsData(
    var buttons: List<AIDrawParamsNewBtnData>? = listOf(),
    var default_param_value: Int,
    var max_param_value: Int,
    var min_param_value: Int,
    var param_key: String = "",
    var param_value: String = "",
    var param_name: String = "",
    var param_desc: String = "",
    var input_placeholder: String = "",
    var segment: Int,
    var show_style: String = "",
    var items: List<AIDrawParamsNewItemData>? = listOf()
) : Parcelable
