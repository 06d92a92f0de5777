/*
 * Holds the chat_recommend JSON entry: is_open defaults to true and limit to 4.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class ChatRecommendEntry(
    @SerializedName("is_open")
    val isOpen: Boolean =true,
    val limit: Int=4
)
