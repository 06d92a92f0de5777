/*
 * Holds one drawing message as a Parcelable value, and can also nest a list of further messages of
 * the same type. Every property has a default, so a DrawMessage can be built with no arguments.
 */
package com.calnovio.mainapp.aidraw.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading from the constructor properties, so each
 * property here, including the nested message_list, is carried across a parcel.
 */
@Parcelize
data class DrawMessage(
    var message_list: List<DrawMessage>? = null,
    var message_id: String = "",//消息id
    var parent_message_id: String = "",//本条消息的父消息id
    var session_id: String = "",//会话id
    var draw_type: String = "TextToImg",// 绘图类型
    var is_user_message: Boolean = true,//是否是用户消息，true 是
    var message_type: String = "",//消息类型
    var message_subtype: String = "",// 消息子类型
    var task_id: String = "",
    var status: Int = 1,// 任务状态
    var fail_reason: String? = "",// 绘图失败原因
    var progress: String = "",//绘图进度
    var create_at: Long = 0L,//消息创建时间
    var content: ContentData? = null,
    var title: String? = "",
    var remain: Int = 0,//绘图次数
    var favorite: Boolean = false,//是否被收藏
    var errorCode: Int = 0,
    var errorMsg: String = "",
    val pay_count: Int = 0,
    val model_price: Int = 0,
    var fast_mode: Boolean = false,
    var bottomWaitTipList: List<String> = listOf(),
    val pay_texts: String = "订阅的会员已过期/针对本次使用付费或订阅会员解锁无限使用",
    var waiting: Boolean = false,
    var speed: Boolean? = false,
    var showSpeed: Boolean = false,
) : Parcelable
