/*
 * Parcelable audio record whose three mutable fields default to empty strings and zero, so it can
 * be built without arguments.
 */
package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AudioInfo constructor(
    var res_url: String = "",
    var seq_id : String = "",
    var voice_id: Int = 0
) : Parcelable {
    override fun toString(): String {
        return "AudioInfo(res_url=$res_url, seq_id=$seq_id, voice_id=$voice_id)"
    }
}
