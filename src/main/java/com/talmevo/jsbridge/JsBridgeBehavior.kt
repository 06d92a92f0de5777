/*
 * Declares what the JS bridge asks of the host app: opening pages, sharing, login, auth info,
 * loading and toast UI, downloads, external browser and logout. MainAppInjector hands out one
 * implementation, and protocol actions call it with the page's Context.
 */
package com.talmevo.jsbridge

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talmevo.jsbridge.bean.H5AuthResult
import com.talmevo.jsbridge.bean.ShareBean

/**
 * 由宿主 App 实现的能力：分享、登录、设备信息、下载、外部浏览器等
 */
interface JsBridgeBehavior {
    fun openActivity(activity: Activity?, url: String?)

    fun share(context: Context, shareBean: ShareBean)

    fun openLogin(lifecycleOwner: LifecycleOwner, observer: Observer<String>)

    /**
     * AuthInfoAction puts whatever this returns, null included, into H5AuthResult.responseData.
     */
    fun getAuthInfo(context: Context): H5AuthResult.ResponseData?

    /** clocksCount 毫秒后自动关闭，0 表示不自动关闭 */
    fun showLoading(context: Context, isShow: Boolean, msg: String?, clocksCount: Long)

    fun showToast(msg: String?)

    fun downloadFile(context: Context, fileType: String?, fileUrl: String?)

    fun openExternalBrowser(context: Context?, title: String?, url: String?)

    fun logout()
}
