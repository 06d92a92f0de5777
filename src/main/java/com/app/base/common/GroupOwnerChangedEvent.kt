/*
 * A Parcelable pair of group and owner IDs, so it can be passed in a Bundle or Intent.
 */
package com.app.base.common

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupOwnerChangedEvent(
    val GroupId: String = "",
    val OwnerId: String = "",
) : Parcelable
