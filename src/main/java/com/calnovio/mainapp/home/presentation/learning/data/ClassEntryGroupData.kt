package com.calnovio.mainapp.home.presentation.learning.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// 课程列表大小组入口数据类
@Parcelize
data class ClassEntryGroupData(
    val id:Int = 0,
    val group_key:String = "",
    val group_name:String  = "",
    val group_icon:String  = "",
    val group_icon2:String  = "",
    val is_home:Int  = 0,
    val bottom_text:String  = "",
    val company_wx:String  = "",
    val company_wxs: CompanyWxData = CompanyWxData(),
):Parcelable
