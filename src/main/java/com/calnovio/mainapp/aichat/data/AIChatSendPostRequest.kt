/*
 * Parcelable request for sending an AI chat message: the model, type and payload must be given,
 * and sendType and last_msg_id are var, so they can change after construction.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSendPostRequest(
    val fast_model: Boolean = false,
    val ty: Int,
    val data: AIChatSendData,
    val model_id: Int,
    val session_id: String = "",
    val temperature: Float = 0.0f,
    val is_connect_to_network: Boolean = false,
    var sendType: Int = 0,
    var last_msg_id: String = "",
) : Parcelable
