/*
 * Opens the native share screen by handing the whole parsed ShareBean, not just its data block, to
 * the app-wide behavior's share.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.action.BaseAction
import com.talmevo.jsbridge.bean.ShareBean

class ShareAction(jsonStr: String?, private val uiBehavior: UiBehavior) : BaseAction<ShareBean>(jsonStr) {

    override fun parseBean(): ShareBean = gson.fromJson(jsonStr, ShareBean::class.java)

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "ShareAction.action: " + (data as ShareBean?)?.data?.title)
        (data as ShareBean?)?.run {
            data?.run {
                //调用原生界面分享
                MainAppInjector.getInstance().behavior?.share(uiBehavior.getHostContext(), this@ShareAction.data as ShareBean)
            }
        }
    }
}
