/*
 * Mutable parcelable image record holding full and thumbnail URLs, size and quoteContent strings.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ImgUrlData(
    var url : String = "",
    var thumb_url : String = "",
    var width : Int = 512,
    var height : Int = 512,
    var quoteContent : ArrayList<String> = arrayListOf()
) : Parcelable {
    override fun toString(): String {
        return "ImgUrlData(url=$url, thumb_url=$thumb_url, width=$width, height=$height, quoteContent=$quoteContent)"
    }
}
