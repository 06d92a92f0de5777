/*
 * Maps a bridge handler name to the action that serves it. create builds a new action from the raw
 * JSON string plus the reference it needs, or returns null for an unknown name. Title-bar actions
 * get titleBarBehavior, page and container actions get uiBehavior, and ToastAction gets neither.
 * The jsonObject argument is not read here, because each action parses rawJsonStr itself.
 */
package com.talmevo.jsbridge.action.webview

import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.action.Action2
import com.talmevo.jsbridge.action.ActionFactory
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

object WebViewActionFactory : ActionFactory {

    override fun create(
        handlerName: String,
        rawJsonStr: String,
        jsonObject: JSONObject,
        uiBehavior: UiBehavior,
        titleBarBehavior: WebViewTitleBar.TitleBarBehavior
    ): Action2<*>? {
        // Each call builds a fresh action. Two pairs of names share one class: one pair is told
        // apart inside that class, and the other pair is handled the same way.
        return when (handlerName) {
            //"自定义返回按钮"
            "public_goBackFunctionType" -> {
                BackBtnEventAction(rawJsonStr, uiBehavior)
            }
            //"设置左按钮类型"
            "public_leftBtnType" -> {
                TitleLeftBtnAction(rawJsonStr, titleBarBehavior)
            }
            //"外部浏览器打开"
            "public_externalBrowser" -> {
                ExternalBrowserAction(rawJsonStr, uiBehavior)
            }
            //"下载文件"
            "public_downloadfile" -> {
                DownloadAction(rawJsonStr, uiBehavior)
            }
            //"设置是否允许UIScrollView进行拖放操作"
            "public_setBounces" -> {
                SetBouncesAction(rawJsonStr, uiBehavior)
            }
            //"读取圈事件"
            "public_showLoading",
            "public_hideLoading" -> {
                // LoadingViewAction reads handlerName from the JSON to choose between show and
                // hide, so both names must stay routed here.
                LoadingViewAction(rawJsonStr, uiBehavior)
            }
            //"设置右按钮类型"
            "public_rightBtnType" -> {
                TitleRightBtnAction(rawJsonStr, titleBarBehavior)
            }
            //"打开H5容器，并跳转新页面"
            "public_openWebView" -> {
                OpenWebViewAction(rawJsonStr, uiBehavior)
            }
            //"设置H5标题栏背景"
            "public_setNavigator" -> {
                TitleBackgroundAction(rawJsonStr, titleBarBehavior)
            }
            //"显示提示"
            "public_showMessage" -> {
                ToastAction(rawJsonStr)
            }
            //"关闭H5容器，返回上一页"
            //"关闭H5容器"
            "public_popWebView",
            "public_close" -> {
                // Both names close the container the same way; CloseWebViewAction never reads the
                // handler name.
                CloseWebViewAction(rawJsonStr, uiBehavior)
            }
            //"设置标题"
            "public_title" -> {
                TitleStrAction(rawJsonStr, titleBarBehavior)
            }
            //"获取设备与登录信息"
            "public_getAuthInfo" -> {
                AuthInfoAction(rawJsonStr, uiBehavior)
            }

            else -> null
        }
    }
}
