/*
 * Record of a taken cover, mapping snake_case keys to fields; every field defaults to empty or
 * zero.
 */
package com.calnovio.mainapp.redpacket.data

import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("cover_key") val coverKey: String="",
        @SerializedName("cover_source") val coverSource: String="",
        @SerializedName("qrcode_id") val qrcodeID: Long=0,
        @SerializedName("user_id") val userID: Long=0
)
