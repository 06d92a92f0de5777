/*
 * Body sent by AIDrawApi.btnDrawImg, naming the message, session and button key.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Omitted options fall back to default objects and false.
 */
@Parcelize
data class AIBtnDrawImgPostRequest(
    val message_id: String,
    val session_id: String,
    val button_key: String,
    val inpaint: InPaint? = InPaint(),
    val upscale: UpscaleData = UpscaleData(),
    val fast_model: Boolean = false
) : Parcelable
