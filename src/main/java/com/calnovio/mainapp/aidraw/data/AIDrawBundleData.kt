package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 记录跳转至AI绘画的信息参数
 */
@Parcelize
data class AIDrawBundleData(
    var fromTitle: String = "AI绘画",            // 从哪个界面来？AI绘画模块？探索？编辑？
    var autoSendData: AIDrawImgInfoData? = null,  // 如果有值，证明需要直接重新生成这个图片消息
    var prompt: String = "",                     // 哪里来的提示词[请把手帐猫画出来]什么的
    var fromSessionId: String? = "",             // 来源会话ID
    var fromModelName: String = "MJ",                    // 模型名字
    var fromModelID: Int = 5,                     // 模型版本ID
    var drawType: String = "TextToImg",           // 生图类型字段
    var drawTypeName: String = "文生图",           // 文生图or图生图
    var exampleType: String = "",                 // 是否以案例为原型【重绘】
    var isDefaultVersionNiji: Boolean = false,    // 是否默认打开niji版本
    var fromQuoteImg: String = ""                 // 如果是引用，需要带一个新的
) : Parcelable
