/*
 * Cover entry in a page listing, a lighter form of CoverInfo with a Long amount.
 */
package com.calnovio.mainapp.redpacket.data

import com.google.gson.annotations.SerializedName

data class RedPacketCover(
        @SerializedName("android_amount") val androidAmount: Long = 0,
        @SerializedName("cover_img") val coverImg: String = "",
        @SerializedName("cover_key") val coverKey: String = "",
        @SerializedName("iap_id") val iapID: String = ""
) {
    /**
     * Treated as video when the image address ends in .mp4.
     */
    val isVideo: Boolean
        get() = coverImg.endsWith(".mp4")

}
