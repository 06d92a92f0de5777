package com.calnovio.mainapp.bindPhone.data

/**
 * 绑定的微信信息
 */
data class BindInfo(
    val mid: Int = 0,
    val wx_name: String = "",
    val phone_num: String = ""
)
