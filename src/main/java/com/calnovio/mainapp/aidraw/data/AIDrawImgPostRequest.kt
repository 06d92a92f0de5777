/*
 * Bundles an image-generation request into one value; only model_id and input_text have no
 * defaults, so other fields may be omitted.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so CheckParams and CheckParamsNew must themselves be
 * parcelable.
 */
@Parcelize
data class AIDrawImgPostRequest(
    val model_id: Int,
    val session_id: String= "",
    val draw_type: String = "TextToImg",
    val img_urls: List<String> = emptyList(),
    val sref_img_urls: List<String> = emptyList(),
    val cref_img_urls: List<String> = emptyList(),
    val input_text: String,
    val check_prompt_ids: List<Int> = emptyList(),
    val check_params: CheckParams? = null,
    val check_params_v2: List<CheckParamsNew>? = null,
    val fast_model: Boolean = false,
    val dimensions: String = "",

): Parcelable
