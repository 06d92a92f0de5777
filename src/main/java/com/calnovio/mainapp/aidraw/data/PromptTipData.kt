/*
 * Holds a parcelable, read-only list of TipData entries that is empty by default.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromptTipData(val list: List<TipData> = listOf()) : Parcelable
