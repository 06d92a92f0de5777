/*
 * Carries a device's memory, screen size and SDK level as a Parcelable value; every derived
 * property is recomputed from the mutable fields on each read.
 */
package com.app.base.utils

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 设备性能评估信息
 */
@Parcelize
data class DeviceInfo(
    var ram: Long = 0,  // KB 手机内存
    var width: Int = 0, // 手机像素宽度
    var height: Int = 0, // 手机像素高度
    var sysSdkVer: Int = 0 // 系统版本
) : Parcelable{

    val MB:Long
        get() = ram/1024

    /**
     * Example: ram 6291456 KB gives MB 6144 and GB 7, because the integer division floors and then
     * one is added.
     */
    val GB: Long
        get() = MB/1024+1   // 不到1G按1G算



    val isEdgeScreen:Boolean
        get() = if(width != 0 && height != 0 ){
            // True when height is at least twice the width; for example, 2400x1080 gives about
            // 2.22 and passes.
            height *1.0f / width - 2.0f  >= 0
        }else{
            false
        }



    // 短边大于1000像素视为高清屏
    val isFullHDScreen:Boolean
        get() = Math.min( width , height) > 1000

    /**
     * 设备性能等级
     * 同时满足以下规则即判定为：高性能机型
     * 1，内存 >= 6GB
     * 2，高宽比 >= 2
     * 3，系统版本 > 28
     * 4，高清屏，短边大于1000像素
     */
    val devicePerformanceLevel:Int
        get() = if(GB >= 6 && isEdgeScreen && sysSdkVer > 28 && isFullHDScreen){
            // 高性能
            2
        }else{
            1
        }
}
