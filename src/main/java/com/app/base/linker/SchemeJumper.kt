/*
 * Turns a JSON jump string into a navigation request by parsing it into ExtraInfo, collecting a
 * target page name and an hurl value, and mapping the page name to a numeric index. It then checks
 * whether the home activity is on top of the most recent task. That flag and a SchemeArgument
 * built from the index and hurl go to postReceiverScheme inside a coroutine. The local variables
 * are shared with the callback object given to l.l0, which writes them. The index and argument use
 * whatever values the callback has written by the time they are computed.
 */
package com.app.base.linker

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import cn.belnoro.android.l
import com.app.base.AppContext
import com.app.base.common.SchemeArgument
import com.app.base.data.utils.JsonUtils
import com.blankj.utilcode.util.GsonUtils
import com.calnovio.lib.logupload.util.UrlSafeBase64
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.core.Logger

object SchemeJumper {

    /**
     * Returns quietly when the string is null or empty, so callers get no error or result either
     * way.
     */
    @JvmStatic
    fun handleSchemeUrl(appContext: Context, jumpInfo: String?) {
        if (jumpInfo.isNullOrEmpty()) return
        Logger.log(">>>>>jumpInfo:%s", jumpInfo)
        // A null parse result skips the whole block below, so nothing is logged past this point
        // and no navigation is posted.
        val mExtraInfo = JsonUtils.fromJson(jumpInfo, ExtraInfo::class.java)
        mExtraInfo?.let {
            var wechatLogId = ""
            var wechatId = ""
            var toPage = ""
            var fromPage = ""
            var rn = ""
            var pageName = ""
            var activityInfo:Any? = null
            Logger.log(">>>>>>wxJumpInfo=${wechatLogId},extraInfo=${GsonUtils.toJson(mExtraInfo)}")
            if (!TextUtils.isEmpty(wechatLogId)) {
                val paramsUri = Uri.parse(wechatLogId)
                // apppage wins; page is read only when apppage is missing or empty.
                pageName = paramsUri.getQueryParameter("apppage") ?: ""
                if (pageName.isEmpty()) {
                    pageName = paramsUri.getQueryParameter("page") ?: ""
                }
                paramsUri.getQueryParameter("type") ?: "H5"
                paramsUri.getQueryParameter("name") ?: ""
                paramsUri.getQueryParameter("ofmid") ?: ""
                paramsUri.getQueryParameter("fmid") ?: ""
                paramsUri.getQueryParameter("ftime") ?: ""
                fromPage = ""
                rn = paramsUri.getQueryParameter("hurl") ?: ""
                if (rn.isNotEmpty()) {
                    // hurl is URL-safe Base64, decoded to UTF-8 text before it becomes the
                    // SchemeArgument hurl.
                    val baseDecodByte = UrlSafeBase64.decode(rn)
                    rn = String(baseDecodByte, Charsets.UTF_8)
                }
                paramsUri.getQueryParameter("userName")
            } else {
                // The callback overwrites the shared locals, turning a null argument into an empty
                // string except for activityInfo, which stays nullable.
                l.l0(it.data, object :WXCallBack{
                    override fun onWxListener(
                        wxFromPage: String?,
                        wxToPage: String?,
                        wxHurl: String?,
                        wxPageName: String?,
                        wxWachatId: String?,
                        wxActivityInfo: Any?
                    ) {
                        fromPage = wxFromPage ?: ""
                        toPage = wxToPage ?: ""
                        rn = wxHurl ?: ""
                        pageName = wxPageName ?: ""
                        wechatId = wxWachatId ?: ""
                        activityInfo = wxActivityInfo
                    }

                })
            }

            // Unknown or empty names fall back to 0; for example "aidraw" gives 2 and "home" gives
            // 0.
            val uuidIndex = when (pageName) {
                "aichat" -> 1
                "aidraw" -> 2
                "web" -> 3
                "subscribe" -> 4
                else -> 0
            }
            var isMainActivityAlive = false
            val aMgr = AppContext.getAccessor().getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Only the single most recent task is checked, and the flag turns true only for an
            // exact match of the HomeActivity class name on its top activity.
            val taskInfos = aMgr.getRunningTasks(1)
            for (taskInfo in taskInfos) {
                val mainActivity = taskInfo.topActivity
                if (TextUtils.equals(mainActivity?.className, "com.calnovio.mainapp.home.HomeActivity")) {
                    isMainActivityAlive = true
                }
            }

            // the second constructor argument keeps its default value
            val jumpParam = SchemeArgument(uuidIndex, hurl = rn)

            // The post runs on GlobalScope after this method has already returned, tied to no
            // lifecycle.
            GlobalScope.launch {
                postReceiverScheme(isMainActivityAlive, jumpParam)
            }
        }

    }
}
