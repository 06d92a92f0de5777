/*
 * Handles WeChat authorization results. A successful result that carries a code is exchanged for a
 * login through the activity's view model, and the login callback then completes the login on the
 * activity. It ignores values that are not a PayChannelResult, failed results and results without
 * data.
 */
package com.calnovio.mainapp.login

import androidx.lifecycle.Observer
import com.android.sdk.social.common.PayChannelResult
import com.calnovio.lib.collect.CollectManager
import com.calnovio.lib_data_report.GravityEngineSDKUtil
import com.calnovio.mainapp.socket.SocketMessageDispatcher
import kotlinx.android.synthetic.main.activity_wechat_login.*

internal class AuthResultObserver<T>(
    private val activity: WechatLoginActivity
) : Observer<T> {
    override fun onChanged(t: T) {
        val result = t as? PayChannelResult<String> ?: return
        if (result.isSuccess() && result.hasData()) {
            // The loading dialog shown here is dismissed in this file only by the success callback
            // below.
            activity.showLoadingWithMessage("登录中...", false, true)
            val viewModel = activity.getViewModel()
            val code = result.result ?: return
            viewModel.wechatLogin(
                "wxLoginPage",
                code,
                GravityEngineSDKUtil.getClientId(),
                activity.tvInviteCode.text.toString()
            ) { data ->
                activity.dismissLoading()
                val entries = hashMapOf("entries" to activity.fromPosition)
                val props = hashMapOf("page" to "wxLoginPage", "type" to "button")
                props["name"] = "wx_login_succeed"
                if (entries.isNotEmpty()) {
                    props.putAll(entries)
                }
                val collectMode = CollectManager.DEFAULT_INDEX
                // Order matters here: handleLoginResponse saves the new user before initAIChatDb
                // reads the stored user's user_id.
                activity.handleLoginResponse(data)
                SocketMessageDispatcher.connect(activity)
                activity.initAIChatDb(activity)
            }
        }

    }
}
