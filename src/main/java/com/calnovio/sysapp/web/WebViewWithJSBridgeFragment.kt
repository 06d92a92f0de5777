/*
 * Hosts a WebView that a subclass supplies through getWebView, and links it to page script through
 * a JsInteractHandler built from a main-looper Handler and this fragment. Messages that reach the
 * handler drive the bridge: 1000 injects the WebViewJavascriptBridge script, 1001 pulls the page's
 * queued messages into jsBridge, and 1003 runs a script string. setWebViewConfig must run once the
 * WebView exists, because it stores the title bar and installs the settings, the bridge and both
 * clients. Page requests for contacts, photos, location, navigation and styling arrive as
 * overridden callbacks, and answers go back as evaluated script. Activity and permission results
 * are passed on to the lazily created photo and contact delegates.
 */
package com.calnovio.sysapp.web

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import cn.belnoro.android.l0
import com.android.base.app.fragment.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.talmevo.jsbridge.JsInteractHandler
import com.talmevo.jsbridge.MainAppInjector
import com.talmevo.jsbridge.UiBehavior
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.bean.H5Result
import com.talmevo.jsbridge.delegate.ContactDelegate
import com.talmevo.jsbridge.delegate.PhotoDelegate
import com.talmevo.jsbridge.delegate.WebViewConfigDelegate
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

open class WebViewWithJSBridgeFragment : BaseFragment(), UiBehavior,
    WebViewTitleBar.TitleBarBehavior {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set only by setWebViewConfig, so it stays null until that call.
     */
    private var titleBar: WebViewTitleBar? = null
    /**
     * Held from the chrome client's file-chooser request until the photo pick ends.
     */
    private var fileChooseCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Bound to the main looper so that every WebView call made in BridgeMessageHandler runs on the
     * UI thread, which WebView requires.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(), BridgeMessageHandler())

    /**
     * Property initializers run in declaration order, so handler is already built when it is
     * passed in here.
     */
    val jsBridge: JsInteractHandler = JsInteractHandler(handler, this, this)
    /**
     * Returns null unless overridden, and every caller uses ?., so without an override each
     * WebView step silently does nothing.
     */
    protected open fun getWebView(): WebView? {
        return null
    }
    /**
     * The activity is read only on first access. If the fragment is detached at that moment, lazy
     * caches null for good.
     */
    private val readContactDelegate: ContactDelegate? by lazy { activity?.let { ContactDelegate(it, this) } }
    private val photoDelegate: PhotoDelegate? by lazy { activity?.let { PhotoDelegate(it, this) } }
    val webViewConfig: WebViewConfigDelegate by lazy { WebViewConfigDelegate(this) }

    private var currentType = "h5"

    /**
     * Starts a pick with type "0", an empty callback ID and threshold 1024. A null file answers
     * the chooser with null, which the WebView treats as a cancel. Otherwise the chooser gets a
     * one-element Uri array.
     */
    private fun openFileChooseProcess() {
        photoDelegate?.selectPhoto("0", "", 1024, this) { outFile ->
            if (outFile == null) {
                fileChooseCallback?.onReceiveValue(null)
            } else {
                val uri = Uri.fromFile(outFile)
                fileChooseCallback?.onReceiveValue(arrayOf(uri))
            }
            // Cleared after each answer so the next chooser request starts with its own callback
            // and this one is never answered twice.
            fileChooseCallback = null
        }
    }

    inner class BridgeMessageHandler : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1001 -> {
                    // _fetchQueue returns the queued messages as a JSON string and empties the
                    // queue. evaluateJavascript passes the result JSON-encoded, so handleH5Event
                    // receives the quoted form of that string.
                    getWebView()?.evaluateJavascript(
                        "javascript:WebViewJavascriptBridge._fetchQueue()",
                        ValueCallback<String> { jsBridge.handleH5Event(it!!) }
                    )
                }

                1000 -> {
                    timber.log.Timber.tag("XNG_WebView_JSBridge").d("XNGJsBridgeWebView.injectJs")
                    // The script returns at once if the bridge already exists, so repeat
                    // injections keep the page's queues and handlers. _doSend tags each message
                    // that has a callback with 'cb_<counter>_<time>', queues it and also calls
                    // window.android_calnovio.handler directly. When a message from native has a
                    // responseID, the script runs the matching stored callback once and deletes
                    // it. Otherwise it calls the handler registered under handlerName, with a
                    // reply function that sends responseID back.
                    getWebView()?.loadUrl("javascript:(function() { if (window.WebViewJavascriptBridge) { return; } if (!window.onerror) { window.onerror = function(msg, url, line) { console.log(\"WebViewJavascriptBridge: ERROR:\" + msg + \"@\" + url + \":\" + line); } } window.WebViewJavascriptBridge = { registerHandler: registerHandler, callHandler: callHandler, _fetchQueue: _fetchQueue, _handleMessageFromNative: _handleMessageFromNative }; var sendMessageQueue = []; var messageHandlers = {}; var responseCallbacks = {}; var uniqueId = 1; function registerHandler(handlerName, handler) { messageHandlers[handlerName] = handler; } function callHandler(handlerName, data, responseCallback) { if (arguments.length == 2 && typeof data == 'function') { responseCallback = data; data = null; } _doSend({ handlerName:handlerName, data:data }, responseCallback); } function _doSend(message, responseCallback) { if (responseCallback) { var callbackID = 'cb_'+(uniqueId++)+'_'+new Date().getTime(); responseCallbacks[callbackID] = responseCallback; message['callbackID'] = callbackID; } sendMessageQueue.push(message); console.log(\"WebViewJavascriptBridge: \u8c03\u7528Android\u7684\u672c\u5730\u65b9\u6cd5\", message); window.android_calnovio.handler(\"jsBridge_calnovio\", message.data, responseCallback) } function _fetchQueue() { var messageQueueString = JSON.stringify(sendMessageQueue); sendMessageQueue = []; console.log(\"WebViewJavascriptBridge: \", \"\u8fd4\u56de\u53c2\u6570\u5185\u5bb9\"); return messageQueueString; } function _dispatchMessageFromNative(messageJSON) { console.log(\"WebViewJavascriptBridge: \u672c\u5730\u8c03\u7528js\u65b9\u6cd5\", messageJSON); var message = JSON.parse(messageJSON); var messageHandler; var responseCallback; if (message.responseID) { responseCallback = responseCallbacks[message.responseID]; if (!responseCallback) { return; }         console.log(\"WebViewJavascriptBridge: \u672c\u5730\u8c03\u7528js\u65b9\u6cd5111\", messageJSON);\n responseCallback(message.responseData);         console.log(\"WebViewJavascriptBridge: \u672c\u5730\u8c03\u7528js\u65b9\u6cd5222\", messageJSON);\n delete responseCallbacks[message.responseID]; } else { if (message.callbackID) { var callbackResponseId = message.callbackID; responseCallback = function(responseData) { _doSend({ handlerName:message.handlerName, responseID:callbackResponseId, responseData:responseData }); }; } var handler = messageHandlers[message.handlerName]; if (!handler) { console.log(\"WebViewJavascriptBridge: WARNING: no handler for message from iOS:\", message); } else { handler(message.data, responseCallback); } } }function _handleMessageFromNative(messageJSON) { _dispatchMessageFromNative(messageJSON); } setTimeout(_callWVJBCallbacks, 0); function _callWVJBCallbacks() { var callbacks = window.WVJBCallbacks; delete window.WVJBCallbacks; for (var i = 0; i < callbacks.length; i++) { callbacks[i](WebViewJavascriptBridge); } } })();")
                }

                1003 -> {
                    // msg.obj must hold the script as a String, or the cast throws.
                    invokeJs(msg.obj as String)
                }
            }
            // Returns true for every what, including unknown codes, so the Handler never falls
            // back to its own handleMessage.
            return true
        }
    }

    /**
     * With no WebView the ?. skips the whole call, so jsStr!! is never evaluated. With a WebView,
     * a null jsStr throws. The script's result is discarded.
     */
    private fun invokeJs(jsStr: String?) {
        timber.log.Timber.tag("XNG_WebView_JSBridge").d("invokeJS: $jsStr")
        getWebView()?.evaluateJavascript(jsStr!!, null)
    }
    override fun requestContacts(type: String, callbackId: String) {
        readContactDelegate?.requestContacts(type, callbackId)
    }

    /**
     * Stores the type, then routes: "appRoot" opens the launcher activity, while "appFront" and
     * "h5" step back. Any other value, for example "foo", falls through and sends
     * register_goBackFunctionType to the page with empty data.
     */
    override fun handleEvent(eventType: String) {
        currentType = eventType
        when (eventType) {
            "appRoot" -> {
                ActivityUtils.startLauncherActivity()
                return
            }
            "appFront" -> {
                // onBackPressed already steps back through WebView history first, so this ends up
                // acting like the "h5" branch.
                onBackPressed()
                return
            }
            "h5" -> {
                if (getWebView()?.canGoBack() == true) {
                    getWebView()?.goBack()
                } else {
                    onBackPressed()
                }
                return
            }
        }
        jsBridge.sendToH5("register_goBackFunctionType", "", NoArgJsCallback())
    }
    override fun getPageType(): String {
        return ""
    }
     /**
      * The elvis return leaves the method without showing anything when no activity is attached.
      * Note that text is passed before time here.
      */
     override fun showLoading(showLoading: Boolean, time: Long, text: String?) {
         MainAppInjector.getInstance()
             .behavior.showLoading(
                 activity ?: return, showLoading, text, time
             )
     }

    /**
     * The title bar is stored even without a WebView, but nothing else is configured until
     * getWebView returns one. callback runs each time a page finishes loading, not just once.
     */
    fun setWebViewConfig(titleBar: WebViewTitleBar, replaceTitle: Boolean, callback:(() -> Unit)?) {
        this.titleBar = titleBar
        getWebView()?.let { webView ->
            applyStatusBarPadding(titleBar)

            webViewConfig.configWebSettings(webView)
            webViewConfig.setUserAgent(webView)

            webViewConfig.enableJsBridge(webView, jsBridge)

            // The chrome client hands over the file-chooser callback, which is stored before the
            // pick starts, because openFileChooseProcess answers through the field.
            webViewConfig.setChromeClient(webView, titleBar, replaceTitle) {
                fileChooseCallback = it
                this.openFileChooseProcess()
            }
            // Assigned last, so this client replaces any WebViewClient set earlier.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    callback?.invoke()
                }
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // URLUtil.isNetworkUrl accepts only http and https. A link such as "tel:" or a
                    // custom scheme goes to an ACTION_VIEW intent, and returning true stops the
                    // WebView from loading it. If no app can take it, startActivity throws, the
                    // error is logged and the WebView's default handling runs instead.
                    if (request != null && request.url != null && !URLUtil.isNetworkUrl(request.url.toString())) {
                        try {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.data = request.url
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            return true
                        } catch (e: Exception) {
                            timber.log.Timber.e("error: $e")
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }

    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun getHostContext(): Context {
        return requireActivity();
    }

    /**
     * Does nothing when the delegate was cached as null.
     */
    override fun selectPhoto(type: String?, callbackID: String, compressThreshold: Int) {
        photoDelegate?.let {
            // The pick result comes back to this fragment, which hands it to the delegate.
            it.selectPhoto(type, callbackID, compressThreshold, this)
        }
    }

    /**
     * Only show, bgColor and titleColor are read. show maps to VISIBLE or GONE.
     */
    override fun backgroundConfig(
        show: Boolean,
        bgColor: String?,
        bgAlpha: Float,
        titleColor: String?,
        title: String?,
        isFullscreen: Boolean,
        statusBarStyle: String?,
        rightImg: String?,
        backImg: String?,
        closeImg: String?
    ) {
        titleBar.l0 {
            visibility = if (show) View.VISIBLE else View.GONE
            setColors(bgColor, titleColor)
            setTitleTextColor(titleColor)
        }
    }

    /**
     * Both delegates get every result, and the contact delegate gets it without resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoDelegate?.onActivityResult(requestCode, resultCode, data)
        readContactDelegate?.onActivityResult(requestCode, data)
    }

    /**
     * Returns true after stepping back in WebView history. With no history, or with no WebView,
     * the base class decides.
     */
    override fun onBackPressed(): Boolean {
        return if (getWebView()?.canGoBack() == true) {
            getWebView()?.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only the contact delegate receives permission results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        readContactDelegate?.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Only logs the flag.
     */
    override fun setBounces(enable: Boolean) {
        timber.log.Timber.w("bouncesWebView: $enable")
    }

    /**
     * Going through onBackPressed lets this leave the fragment when the page has no history.
     */
    override fun goBack() {
        onBackPressed()
    }

    override fun reload() {
        getWebView()?.reload()
    }

    /**
     * 回给 H5 最近一次的定位（value 为 {"latitude":..,"longitude":..}），无权限或无定位时 code 为 1
     */
    override fun getLocation(callbackID: String) {
        // With no context the method returns without answering, so the page's callback never
        // fires.
        val context = context ?: return
        // Either fine or coarse permission is enough.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val responseData = H5Result.ResponseData()
        val location: Location? = if (granted) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Asks every enabled provider for its last fix and drops any provider that throws
            // SecurityException. maxByOrNull keeps the newest fix, so a gps fix at time 1000 loses
            // to a network fix at 2000. An empty list gives null.
            manager.getProviders(true).mapNotNull {
                try {
                    manager.getLastKnownLocation(it)
                } catch (e: SecurityException) {
                    null
                }
            }.maxByOrNull { it.time }
        } else {
            null
        }
        if (location == null) {
            // Both failures share code 1, and the message tells "granted but no fix" apart from
            // "not granted".
            responseData.code = 1
            responseData.message = if (granted) "获取定位失败" else "无定位权限"
        } else {
            responseData.code = 0
            // For example {"latitude":1.5,"longitude":2.5}.
            responseData.value = JSONObject().put("latitude", location.latitude).put("longitude", location.longitude).toString()
        }
        val result = H5Result()
        // The injected script looks up responseID among the callbacks it stored under callbackID,
        // so this must be the ID the page sent.
        result.responseID = callbackID
        result.responseData = responseData
        invokeJs(Utils.buildInvokeJSCodeStr(Gson().toJson(result)))
    }

    override fun savePhoto(img: String?, imgName: String?, callbackID: String) {
        // imgName is not passed to the delegate.
        photoDelegate?.savePhoto(img, callbackID)
    }

    override fun handleJsonObject(jsonObject: JSONObject?) {

    }

    /**
     * Sends the name with empty data, and the page's reply is only logged.
     */
    override fun registerFunction(funcName: String) {
        jsBridge.sendToH5(funcName, "", NoArgJsCallback())
    }

    /**
     * Runs the string as script. A null string throws once a WebView exists.
     */
    override fun handleJsResult(jsonResult: String?) {
        invokeJs(jsonResult)
    }

    override fun handleType(type: String?) {
    }

    override fun setProgress(visible: Int, progress: Int) {

    }

    override fun onUrlOpen(open: Boolean, url: String) {

    }

    override fun handleBusinessCustom(funcCommon: BusinessCustomBean?) {
    }

    override fun handleCallback(callbackID: String?) {
    }


    override fun setTitle(title: String?) {

    }

    override fun setType(type: String?) {
    }

}
