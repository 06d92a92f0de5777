/*
 * Sends an SMS with the phone number and body parsed from a FuncCommonBean, through the utility
 * library's PhoneUtils.sendSms.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.PhoneUtils
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.FuncCommonBean

class SendSmsAction(jsonStr: String?) : BaseAction<FuncCommonBean>(jsonStr) {

    override fun parseBean(): FuncCommonBean = gson.fromJson(jsonStr, FuncCommonBean::class.java)

    /**
     * The bean and its data block are read without safe calls, so both must be present when
     * execute runs.
     */
    override fun execute() {
        Log.d(
            "Demo_WebView_JSBridge",
            "SendSmsAction.action: " + (data as FuncCommonBean).data.phoneNum + "<<>>" + (data as FuncCommonBean).data.body
        )
        //发送短信
        val data = (data as FuncCommonBean).data
        // The local data shadows the inherited property and holds only the inner data block.
        PhoneUtils.sendSms(data.phoneNum, data.body)
    }
}
