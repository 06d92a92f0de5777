/*
 * Implements the native side of the web bridge: share, loading, download, browser, login and
 * auth-info requests from a page arrive through the overridden methods and are passed to app
 * services. share reads a first-share flag from stable storage, and calls dispatchShare directly
 * only once that flag is false. dispatchShare then picks a share path from data.shareType.
 * getAuthInfo builds a new response from device, network and login state on every call. The share
 * listener field is the only state held by the instance, and the "4" share type depends on it.
 */
package com.calnovio.sysapp.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.log.Logger
import cn.belnoro.android.l
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.download.DownloadMaterial
import com.app.base.widget.dialog.ShareContent
import com.app.base.widget.dialog.ToastUtil
import com.app.base.widget.dialog.getSharePlatform
import com.app.base.widget.dialog.shareToWeChat
import com.app.base.widget.dialog.showShareDialog
import com.calnovio.lib.collect.CollectConfig
import com.calnovio.library.net.NetLibary
import com.calnovio.library.net.utils.NetworkUtil
import com.calnovio.library.net.utils.Util
import com.talmevo.jsbridge.JsBridgeBehavior
import com.talmevo.jsbridge.bean.H5AuthResult
import com.talmevo.jsbridge.bean.ShareBean
import me.bribevan.widget.progress.ToastProgressDialog
import java.util.Locale

class MainAppBehaviorImpl : JsBridgeBehavior {

    /**
     * Chooses a path by the shareType string. "0" opens the share dialog, "1" opens a mini program
     * by username and path, and "2" and "3" share straight to WeChat with getSharePlatform(1) and
     * getSharePlatform(2). "4" passes the whole bean to shareListener, and any other value,
     * including null, does nothing.
     */
    private fun dispatchShare(context: Context, shareBean: ShareBean) {
        val data = shareBean.data
        when (data.shareType) {
            "0" -> {
                Logger.d("showShareDialog")
                showShareDialog(context) {
                    setContent(
                        ShareContent(
                            data.url,
                            data.title,
                            if (data.img_url != null) Uri.parse(data.img_url) else null,
                            if (!data.desc.isNullOrEmpty()) data.desc!!.let {
                                // The description is cut to its first 20 characters, so a
                                // 25-character desc keeps 20 and a 12-character one keeps all 12.
                                // A null or empty desc becomes "". Types "2" and "3" repeat the
                                // same rule.
                                if (it.length > 20) it.substring(0, 20) else it
                            } else "",
                            data.img,
                            data.type
                        )
                    )
                }
            }
            "1" -> {
                // Takes the username and path as they arrive, with no ShareContent built.
                WeChatManager.getInstance().openMiniProgram(data.mini_username, data.mini_path)
            }
            "2" -> {
                shareToWeChat(
                    context, ShareContent(
                        data.url, data.title, if (data.img_url != null) Uri.parse(data.img_url) else null,
                        if (!data.desc.isNullOrEmpty()) data.desc!!.let {
                            if (it.length > 20) it.substring(0, 20) else it
                        } else "", data.img, data.type
                    ), getSharePlatform(1)
                )
            }
            "3" -> {

                shareToWeChat(
                    context,
                    ShareContent(
                        data.url, data.title, if (data.img_url != null) Uri.parse(data.img_url) else null,
                        if (!data.desc.isNullOrEmpty()) data.desc!!.let {
                            if (it.length > 20) it.substring(0, 20) else it
                        } else "", data.img, data.type
                    ), getSharePlatform(2)
                )
            }
            "4" -> shareListener?.onShare(
                shareBean
            )
        }
    }

    /**
     * While this is null, the safe call in the "4" branch drops the share with no action.
     */
    private var shareListener: ShareListener? = null

    /**
     * Sets the stored listener to null, so later type "4" shares do nothing.
     */
    fun clearShareListener(shareListener: ShareListener?) {
        this.shareListener = null
    }

    interface ShareListener {
        fun onShare(shareBean: ShareBean)
    }

    override fun openActivity(activity: Activity?, url: String?) {
        Logger.d("openActivity")
    }

    override fun share(context: Context, shareBean: ShareBean) {
        val data = shareBean.data
        Logger.d(">>>>share,shareType=${data.shareType}")
        // Defaults to true when the key has never been written, so the first share takes the
        // prompt path.
        val firstShare =
            AppContext.AppAccessor.storageManager.stableStorage().getBoolean(KEY_IS_FIRST_SHARE, true)
        if (!firstShare) {
            dispatchShare(context, shareBean)
        } else {
            // 首次分享前提示将跳转微信，同意后不再提示
            l.X0(context) {
                setButtonText("温馨提示")
                setMessage("分享将跳转微信APP(同意后将不再提醒)")
                setPositiveText("同意")
                // This is the only place here that writes the flag. Storage is updated before
                // dispatching, so later shares skip the prompt.
                setPositiveListener {
                    AppContext.AppAccessor.storageManager.stableStorage()
                        .putBoolean(KEY_IS_FIRST_SHARE, false)
                    dispatchShare(context, shareBean)
                }
            }
        }
    }

    override fun openLogin(lifecycleOwner: LifecycleOwner, observer: Observer<String>) {
        Logger.d("openLogin")
    }

    /**
     * Never returns null. The user block runs only when logged in, so a logged-out result has
     * isLogin "0" and leaves mid, nick, hurl and token as ResponseData's constructor sets them.
     */
    override fun getAuthInfo(context: Context): H5AuthResult.ResponseData? {
        Logger.d("authInfo")
        val responseData = H5AuthResult.ResponseData()
        responseData.product = "sample-product" // 产品
        responseData.pf = CollectConfig.PARAMETER_PF
        responseData.uid =
            Util.URLEncode(Util.getDevicesId()) // 设备id
        responseData.app_version = Util.getAppVersionName() // 当前app版本
        responseData.os_version = Build.VERSION.RELEASE // 手机系统版本
        responseData.channel = NetLibary.getChannel() // 渠道号
        responseData.device = Util.getDevicesModel().lowercase(Locale.getDefault()) // 机型
        responseData.brand = Build.BRAND // 手机品牌
        responseData.resolution = Util.getScreenSize() // 分辨率
        responseData.session_id = Util.getSessiId() // 会话id
        responseData.net = NetworkUtil.getNetworkType() // 网络类型
        responseData.android_id = Util.getAndroidId(context) // 安卓id

        responseData.oa_id = NetLibary.getOaid()
        responseData.imei = Util.getIMEI(context)

        if (AppContext.AppAccessor.appDataSource.userLogined()) {
            val user = AppContext.AppAccessor.appDataSource.user()
            responseData.isLogin = "1"
            // mid is turned into a string through a template, whatever its type.
            responseData.mid = "${user.mid}"
            responseData.nick = user.nick
            responseData.hurl = user.hurl
            responseData.token = user.token
        } else {
            responseData.isLogin = "0"
        }
        return responseData
    }

    /**
     * As an object, it gives every delayed post in showLoading the same runnable instance.
     */
    private object HideToastRunnable : Runnable {
        override fun run() {
            ToastProgressDialog.dismiss()
        }
    }

    override fun showLoading(
        context: Context,
        isShow: Boolean,
        msg: String?,
        clocksCount: Long
    ) {
        Logger.d("loadingView %b  msg: %s", isShow, msg)
        if (isShow) {
            ToastProgressDialog.show(context, msg)
            if (clocksCount > 0) {
                // Dismisses after clocksCount milliseconds. A zero or negative count keeps the
                // dialog up until showLoading is called with isShow false. The no-argument Handler
                // binds to the calling thread's looper, so this call needs a thread that has one.
                Handler().postDelayed(HideToastRunnable, clocksCount)
            }
        } else {
            ToastProgressDialog.dismiss()
        }
    }

    /**
     * Logs only for a non-null, non-empty message.
     */
    override fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            Logger.d("showToast")
        }
    }

    override fun downloadFile(
        context: Context,
        fileType: String?,
        fileUrl: String?
        // fileType 类型(image:图片, video:视频, audio:音频)
    ) {
        // A null or empty URL shows a toast and returns before the type is checked.
        if (fileUrl.isNullOrEmpty()) {
            ToastUtil.show("下载地址异常")
            return
        }
        // Maps the page's file type to the code passed to requestDownload: image 0, audio 1, video
        // 6. Any other value, null included, gets -1 and is rejected below.
        val type: Int = when (fileType) {
            "image" -> {
                0
            }
            "audio" -> {
                1
            }
            "video" -> {
                6
            }
            else -> {
                -1
            }
        }
        if (type < 0) {
            ToastUtil.show("该文件不支持下载")
            return
        }
        Logger.d( "downloadFile--download")
        // fileUrl is known to be non-null here because of the earlier check.
        DownloadMaterial(context).requestDownload(fileUrl, type)
    }

    override fun openExternalBrowser(
        context: Context?,
        title: String?,
        url: String?
    ) {
        if (url.isNullOrEmpty()) {
            ToastUtil.show("跳转地址异常")
            return
        }
        Logger.d( "externalBrowser--externalBrowser")
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // The BROWSABLE category limits matches to activities that accept links from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // With a null context or no matching activity, nothing starts and no toast is shown.
        if (context != null && intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    override fun logout() {
        Logger.d("logout")
    }

    companion object {

        /**
         * Stable-storage key for the first-share flag. share reads it, and the positive action of
         * its prompt sets it to false.
         */
        private const val KEY_IS_FIRST_SHARE = "is_first_share"

    }

}
