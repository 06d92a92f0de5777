package com.talmevo.jsbridge.delegate

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JsResult
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.AppUtils
import com.talmevo.jsbridge.JsInteractHandler
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 * @Description 用于对webView进行配置的
 */
class WebViewConfigDelegate(private val uiBehavior: UiBehavior) {

    /**
     * 配置WebChromeClient
     * @param webView WebView
     * @param titleBar WebViewTitleBar? 顶部导航栏
     * @param overrideTitle Boolean 由调用者决定，顶部导航的标题是否由网页内容动态修改。默认为false
     * @param fileChooser 网页选择文件时的回调
     */
    fun configWebViewChromeClient(
        webView: WebView,
        titleBar: WebViewTitleBar? = null,
        overrideTitle: Boolean = false,
        fileChooser: (ValueCallback<Array<Uri>>?) -> Unit = {}
    ) {
        webView.webChromeClient = WebChromeClientImpl(overrideTitle, titleBar, fileChooser)
    }

    /**
     * 设置通用的WebSettings
     * @param webView WebView
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun configWebSettings(webView: WebView) {
        webView.settings.apply {
            // 设置WebView是否保存表单数据
            saveFormData = true
            // 设置支持缩放
            setSupportZoom(true)
            // 隐藏原生的缩放控件
            builtInZoomControls = true
            displayZoomControls = false
            // 开启应用程序和缓存功能
            setAppCacheEnabled(true)
            // 使用默认缓存模式
            cacheMode = WebSettings.LOAD_DEFAULT
            // 设置是否应该下载图片资源 前提是这个webview已经申明联网权限
            blockNetworkImage = false
            // 为了支持对某个DOM元素进行本地存储
            domStorageEnabled = true

            // 画面适配
            loadWithOverviewMode = true
            useWideViewPort = true

            //适应内容大小
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            textZoom = 100

        }
    }

    /** 设置webview的UA
     * @param mWebView webview
     */
    fun setUserAgent(mWebView: WebView?) {
        val UA = AppUtils.getAppVersionName()
        val packageName = AppUtils.getAppPackageName()
        val settings = mWebView!!.settings
        val userAgent = settings.userAgentString
        settings.userAgentString = "$userAgent/$UA/$packageName"
    }



    /**
     * 配置WebChromeClient
     */
    fun setChromeClient(
        webView: WebView,
        titleBar: WebViewTitleBar?,
        overrideTitle: Boolean,
        fileChooser: (ValueCallback<Array<Uri>>?) -> Unit
    ) {
        webView.webChromeClient =
            WebChromeClientImpl(overrideTitle, titleBar, fileChooser)
    }

    /**
     * 配置WebViewClient
     */
    fun setWebViewClient(webView: WebView, content: Context) {
        webView.webViewClient = WebViewClientImpl(content)
    }

    /**
     * 在WebView中允许使用JavaScript，并且绑定JsInteractHandler，使WebView和JS通信。
     * @param webView WebView
     * @param jsInteractHandler JsInteractHandler 和JS之间进行消息交互
     */
    fun enableJsBridge(webView: WebView, jsInteractHandler: JsInteractHandler) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(jsInteractHandler, "android_calnovio")
    }

    /**
     * 自定义的WebChromeClient，主要的目的是为了拦截onReceivedTitle()的回调，来设置正确的title。
     * overrideTitle为true时总是使用网页标题；否则仅在标题栏标题为空时使用网页标题
     */
    internal inner class WebChromeClientImpl(
        private val overrideTitle: Boolean,
        private val titleBar: WebViewTitleBar?,
        private val fileChooser: (ValueCallback<Array<Uri>>?) -> Unit
    ) : WebChromeClient() {
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            val visibility = if (newProgress < 100) 0 else View.GONE

            uiBehavior.setProgress(visibility, newProgress)
            super.onProgressChanged(view, newProgress)
        }

        /**
         * 顶部标题判断逻辑：
         * overrideTitle为true时直接用网页标题覆盖
         * 否则仅在当前标题为空时设置网页标题
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (overrideTitle) {
                titleBar?.setTitle(title)
            } else {
                val text = titleBar?.getTitleView()?.text
                if (text.isNullOrEmpty()) {
                    titleBar?.setTitle(title)
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            fileChooser(filePathCallback)
            return true
        }
    }

    /**
     * 自定义的WebViewClient，主要的目的是处理打开外部app
     */
    class WebViewClientImpl(private val context: Context) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return if (request != null && request.url != null && !URLUtil.isNetworkUrl(request.url.toString())) { //如果不是网络的url
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = request.url
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // 没有可以处理该链接的应用
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
