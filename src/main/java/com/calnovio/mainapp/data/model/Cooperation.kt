/*
 * Carries one card URL, which Gson reads from the card_url key.
 */
package com.calnovio.mainapp.data.model

import com.google.gson.annotations.SerializedName

data class Cooperation(
    @SerializedName("card_url")
    val cardUl: String = "",
)
