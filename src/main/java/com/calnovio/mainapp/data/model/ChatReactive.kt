/*
 * Holds the chat_creative JSON entry; defaultValue is zero when default_value is absent.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class ChatReactive(
    val title: String,
    val description: String,
    @SerializedName("default_value")
    val defaultValue: Float=0f,
)
