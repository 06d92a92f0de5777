/*
 * Single cover detail mapped by Gson; defaults fill missing fields, and the flags below derive
 * from them.
 */
package com.calnovio.mainapp.redpacket.data

import com.google.gson.annotations.SerializedName

data class CoverInfo(
        @SerializedName("android_amount") val androidAmount: Int=0,
        @SerializedName("cover_img") val coverImg: String="",
        @SerializedName("cover_key") val coverKey: String="",
        val desc: String="",

        @SerializedName("iap_id") val iapID: String="",
        val qrcode: String="",
        @SerializedName("take_status") val takeStatus: Int = 0,
        @SerializedName("availbale_num") val availableNum: Int =0,
        @SerializedName("use_num") val useNum: Long =0
) {
        /**
         * True only when the image address ends in .mp4, case-sensitive.
         */
        val isVideo: Boolean
                get() = coverImg.endsWith(".mp4")

        /**
         * takeStatus  领取状态 0未领取 1已领取
         */
        val isBrought: Boolean
                get() = takeStatus == 1


        /**
         * Takeable only when not yet taken and stock remains; for example, takeStatus 0 with
         * availableNum 0 gives false.
         */
        val isAvailable: Boolean
                get() = takeStatus==0 && availableNum>0
}
