/*
 * Parcelable holder pairing an input field's key with the text entered into it.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InputParams(
    /**
     * 输入框的key
     */
    var param_key: String,
    /**
     * 输入了什么
     */
    var text: String,
):Parcelable
