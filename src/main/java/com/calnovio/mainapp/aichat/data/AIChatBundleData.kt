package com.calnovio.mainapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *发起sendMsg的条件封装
 * */
@Parcelize
class AIChatBundleData(
    /*type*/
    var fromTy: Int=1,
    /*聊天标题*/
    var fromTitle: String="AI对话",
    /*chatType*/
    var chatType: String="Chat",
    /*助手*/
    var assistant: AssistantData?=null,
    /**自动发送的消息*/
    var autoSendMsg: String?="",
    /**prompt*/
    var prompt:String="",
    /*sessionId*/
    var fromSessionId:String?="",
    /*传递模型名称*/
    var fromModelName:String="Calnovio3.5",
    /*传递模型ID*/
    var fromModelID:Int=1,
    /*传递模型温度*/
    var fromTemperature:Float=0.0f): Parcelable {

}
