/*
 * Parcelable record keeping a raw parameter name next to the prefix and remaining key split from
 * it, plus that key's value. Every field defaults to an empty string.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ParamInfo(
    /**
     * 这是原始的参数名，以下为处理后的数据
     */
    val original: String = "",

    /**
     * 参数名的前缀部分
     */
    val prefix: String = "",

    /**
     * 除前缀外剩余的字段
     */
    val key: String = "",

    /**
     * 这是key的v
     */
    val value: String = ""
):Parcelable
