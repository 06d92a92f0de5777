/*
 * Parcelable header of version, service, interface name and sequence id, each defaulted so any may
 * be omitted.
 */
package com.app.base.ws.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebSocketHeadMsgData(
        var version: Int = 1, //版本号
        var service: String = "", //服务
        var interface_type: String = "",//接口名
        var seq_id: String = "" //序列ID
) : Parcelable {

}
